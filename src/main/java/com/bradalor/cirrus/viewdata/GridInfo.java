package com.bradalor.cirrus.viewdata;

import android.graphics.Rect;

/**
 * One cell of the motion area grid: its row and column, where it is drawn, and whether it is
 * selected.
 */
public class GridInfo {
	private int row;
	private int col;
	private int index;
	private Rect rect;
	private boolean secelt;

	public int getRow() {
		return row;
	}

	public void setRow(int row) {
		this.row = row;
	}

	public int getCol() {
		return col;
	}

	public void setCol(int col) {
		this.col = col;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public Rect getRect() {
		return rect;
	}

	public void setRect(Rect rect) {
		this.rect = rect;
	}

	public boolean isSecelt() {
		return secelt;
	}

	public void setSecelt(boolean secelt) {
		this.secelt = secelt;
	}
}
