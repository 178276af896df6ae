package com.torrerio.data;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Loads the messages of a resource bundle; the packages' own InternalResource classes forward here.
 */
public class InternalResource {

	protected InternalResource() {
	}

	/**
	 * Returns the text of a key in a bundle, with {0} replaced by the argument or member name that
	 * the message is about.
	 */
	public static String loadString(String argument, String key, String bundle) {
		String text = ResourceBundle.getBundle(bundle).getString(key);
		return MessageFormat.format(text, argument);
	}
}
