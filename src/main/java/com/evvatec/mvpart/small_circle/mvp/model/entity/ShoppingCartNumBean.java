/*
 * Carries two ints, a list position and a new quantity, both 0 until set. The receiver must check
 * that position still falls inside the list before using it.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

/**
 * A quantity change of the cart line at position, posted from the cart rows to the cart list.
 */
public class ShoppingCartNumBean {
    private int position;
    private int number;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
