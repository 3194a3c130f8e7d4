/*
 * Plain holder for a rectangle's position, size and its two touch-mode flags.
 */
package com.elnetro.common;

/**
 * A rectangle on screen that the user moves and scales: canMove while one finger holds it,
 * canChange while two fingers pinch.
 */
public class Box {
	public int x;
	public int y;
	public int width;
	public int height;
	public boolean canChange;
	public boolean canMove;
}
