package com.bradalor.cirrus.viewdata;

/**
 * One choice of a spinner: the value stored in the device data and the label that is shown.
 */
public class PairData {
	private int value;
	private String name;

	public PairData(int value, String name) {
		this.value = value;
		this.name = name;
	}

	public int getValue() {
		return value;
	}

	/**
	 * The label, which an ArrayAdapter shows for this item.
	 */
	@Override
	public String toString() {
		return name;
	}
}
