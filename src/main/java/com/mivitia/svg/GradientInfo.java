/*
 * Holds the parameters for building a gradient shader: an id, a type code, a start point, either
 * an end point or a radius, colour and stop-position lists, and a tile mode. The constructor
 * taking a radius leaves x2 and y2 at 0, and the one taking an end point leaves radius at 0.
 * Neither constructor checks that TYPE matches the form used.
 */
package com.mivitia.svg;

import android.graphics.Shader;

import java.util.List;

public class GradientInfo {
    public final int TYPE;

    /**
     * Values expected in TYPE; the class itself never compares against them.
     */
    public final static int LINEARGRADIENT = 301;
    public final static int RADIALGRADIENT = 302;

    public final String ID;
    private float x1;
    private float y1;
    private float x2;
    private float y2;
    private float radius;
    private Shader.TileMode tile;
    private List<Integer> colors;
    private List<Float> positions;

    public GradientInfo(String id, float x1, float y1, float radius, List<Integer> colors, List<Float> positions, Shader.TileMode tile, int TYPE) {
        this.ID = id;
        this.setX1(x1);
        this.setY1(y1);
        this.setRadius(radius);
        this.setColors(colors);
        this.setPositions(positions);
        this.setTile(tile);
        this.TYPE = TYPE;
    }

    public GradientInfo(String id, float x1, float y1, float x2, float y2, List<Integer> colors, List<Float> positions, Shader.TileMode tile, int TYPE) {
        this.ID = id;
        this.setX1(x1);
        this.setY1(y1);
        this.setX2(x2);
        this.setY2(y2);
        this.setColors(colors);
        this.setPositions(positions);
        this.setTile(tile);
        this.TYPE = TYPE;
    }

    public float getX1() {
        return x1;
    }

    public void setX1(float x1) {
        this.x1 = x1;
    }

    public float getY1() {
        return y1;
    }

    public void setY1(float y1) {
        this.y1 = y1;
    }

    public float getX2() {
        return x2;
    }

    public void setX2(float x2) {
        this.x2 = x2;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public float getY2() {
        return y2;
    }

    public void setY2(float y2) {
        this.y2 = y2;
    }

    public Shader.TileMode getTile() {
        return tile;
    }

    public void setTile(Shader.TileMode tile) {
        this.tile = tile;
    }

    public List<Integer> getColors() {
        return colors;
    }

    /**
     * The list is stored by reference, so later changes made by the caller show through getColors;
     * setPositions does the same for positions.
     */
    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public List<Float> getPositions() {
        return positions;
    }

    public void setPositions(List<Float> positions) {
        this.positions = positions;
    }
}
