// Stand-in for REI (the recipe viewer mod): a screen rectangle; edges count as inside.
package me.shedaniel.math;

public class Rectangle {
    public int x;
    public int y;
    public int width;
    public int height;

    public Rectangle(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getCenterX() { return x + width / 2; }

    public int getCenterY() { return y + height / 2; }

    public boolean contains(Point p) { return p.x >= x && p.y >= y && p.x <= x + width && p.y <= y + height; }

    public boolean contains(Rectangle r) { return contains(new Point(r.x, r.y)) && contains(new Point(r.x + r.width, r.y + r.height)); }

    @Override public String toString() { return "[" + x + ", " + y + ", " + width + "x" + height + "]"; }
}
