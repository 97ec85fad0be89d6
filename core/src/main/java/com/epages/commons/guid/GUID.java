package com.epages.commons.guid;

import com.fasterxml.jackson.annotation.JsonValue;

import java.io.Serializable;

/**
 * The global id of an object of the shop system, read from and written as a plain string.
 */
public final class GUID implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String value;

	public GUID(String value) {
		this.value = value;
	}

	@JsonValue
	public String getValue() {
		return value;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof GUID && value.equals(((GUID) other).value);
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}

	@Override
	public String toString() {
		return value;
	}
}
