/*
 * Holds one level's number, board size and clock seconds.
 */
package com.galvonor.sexymatch;

public class GameParam {
	public int mLevel;
	public int mRows;
	public int mColumns;
	public int mCompleteTime;
}
