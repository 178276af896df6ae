/*
 * A final enumeration of three graduation modes numbered 0 to 2, each passing the same integer as
 * both base-class values.
 */
package com.torrerio.mapping;

public final class GraduatedMode extends com.torrerio.data.Enum {

	private GraduatedMode(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public final static GraduatedMode CONSTANT = new GraduatedMode(0, 0);
	public final static GraduatedMode SQUAREROOT = new GraduatedMode(1, 1);
	public final static GraduatedMode LOGARITHM = new GraduatedMode(2, 2);
}
