package com.torrerio.data;

/**
 * Kinds of recordset cursor.
 */
public final class CursorType extends Enum {

	private CursorType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/** A cursor whose records may be edited. */
	public static final CursorType DYNAMIC = new CursorType(2, 2);

	/** A read-only cursor over a snapshot of the records. */
	public static final CursorType STATIC = new CursorType(3, 3);
}
