/*
 * Holds one disk's report: struct size, mask, type, number, state, total and free space, and free
 * recording time. It also keeps a list index and a checkbox flag for display. The nine-argument
 * constructor fills the reported fields and leaves index at 0 and isSelect false. The empty
 * constructor leaves every field at its default for the setters to fill.
 */
package com.bradalor.cirrus.viewdata;

import java.io.Serializable;

public class HddFormatInfo implements Serializable {

	private static final long serialVersionUID = 1234567890L;
	private int StructSize;
	private int HddMask;
	private int HddType;
	private int HddNo;
	private long HddState;
	private long HddTotalSize;// 单位M
	private long HddFreeSize;// 单位M
	private long HddFreeRecord;// 单位H
	/**
	 * HddFreeRecord_Min is held separately from HddFreeRecord; nothing here combines them, so
	 * hours and minutes stay split.
	 */
	private int HddFreeRecord_Min;// 分钟
	/**
	 * Neither constructor sets index or isSelect; they change only through their setters.
	 */
	private int index;
	private boolean isSelect = false;//列表中的 CheckBox 是否选中

	public HddFormatInfo()
	{

	}
	/**
	 * Argument order follows the field order; swapping hddTotalSize and hddFreeSize would still
	 * compile, since both are long.
	 */
	public HddFormatInfo(int structSize, int hddMask, int hddType, int hddNo,
			long hddState, long hddTotalSize, long hddFreeSize,
			long hddFreeRecord, int hddFreeRecord_Min) {
		StructSize = structSize;
		HddMask = hddMask;
		HddType = hddType;
		HddNo = hddNo;
		HddState = hddState;
		HddTotalSize = hddTotalSize;
		HddFreeSize = hddFreeSize;
		HddFreeRecord = hddFreeRecord;
		HddFreeRecord_Min = hddFreeRecord_Min;
	}
	public int getStructSize() {
		return StructSize;
	}
	public void setStructSize(int structSize) {
		StructSize = structSize;
	}
	public int getHddMask() {
		return HddMask;
	}
	public void setHddMask(int hddMask) {
		HddMask = hddMask;
	}
	public long getHddState() {
		return HddState;
	}
	public void setHddState(long hddState) {
		HddState = hddState;
	}
	public long getHddTotalSize() {
		return HddTotalSize;
	}
	public void setHddTotalSize(long hddTotalSize) {
		HddTotalSize = hddTotalSize;
	}
	public long getHddFreeSize() {
		return HddFreeSize;
	}
	public void setHddFreeSize(long hddFreeSize) {
		HddFreeSize = hddFreeSize;
	}
	public long getHddFreeRecord() {
		return HddFreeRecord;
	}
	public void setHddFreeRecord(long hddFreeRecord) {
		HddFreeRecord = hddFreeRecord;
	}
	public int getHddType() {
		return HddType;
	}
	public void setHddType(int hddType) {
		HddType = hddType;
	}
	public int getHddNo() {
		return HddNo;
	}
	public void setHddNo(int hddNo) {
		HddNo = hddNo;
	}
	public int getHddFreeRecord_Min() {
		return HddFreeRecord_Min;
	}
	public void setHddFreeRecord_Min(int hddFreeRecord_Min) {
		HddFreeRecord_Min = hddFreeRecord_Min;
	}
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean select) {
		isSelect = select;
	}
}
