package com.bradalor.cirrus.viewdata;

/**
 * One kind of alarm that a push can report, by its shown name.
 */
public class AlarmType {
	private String name;

	public AlarmType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * The name, so that the type can be appended to a notification text as it is.
	 */
	@Override
	public String toString() {
		return name;
	}
}
