package com.bradalor.cirrus.viewdata;

/**
 * A range from start to end, both included (e.g. the bitrates allowed at a frame rate).
 */
public class SEData {
	private int start;
	private int end;

	public SEData(int start, int end) {
		this.start = start;
		this.end = end;
	}

	public int getStart() {
		return start;
	}

	public int getEnd() {
		return end;
	}
}
