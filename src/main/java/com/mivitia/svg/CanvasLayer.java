/*
 * Holds one drawable layer whose path, style, colour base, gradient id and opacity are fixed at
 * construction, while fill colour, stroke colour and gradient shaders can be set later. setColor
 * accepts a colour only for the matching colour base and stores a copy. When that colour's value
 * is non-zero, it also derives a brighter, more saturated HSV variant, which getColor returns in
 * preference to the stored colour. setValue rebuilds that variant and deleteHSVColor drops it.
 */
package com.mivitia.svg;

import android.graphics.LinearGradient;
import android.graphics.Path;
import android.graphics.RadialGradient;

import com.mivitia.models.canvasobject.Color;

public class CanvasLayer {
    private Color mStrokeColor;
    public final int COLORBASE;
    private Color mColor;
    private Color HSVColor;
    public final Integer GRADIENT;
    public final int OPACITY;
    public final Path PATH;
    public final Style STYLE;

    private LinearGradient linearGradient;
    private RadialGradient radialGradient;
    private GradientInfo gradientInfo;

    public CanvasLayer(int colorbase, Integer gradient, int opacity, Path path, Style style) {
        this.COLORBASE = colorbase;
        this.GRADIENT = gradient;
        this.OPACITY = opacity;
        this.PATH = path;
        this.STYLE = style;
    }

    public Color getColor() {
        if(mColor == null){
            return null;
        }else{
            // Returns null until setColor has stored a colour, even if createModleColor was called
            // directly.
            return (HSVColor != null)? HSVColor : mColor;
        }
    }

    public void deleteHSVColor(){
        HSVColor = null;
    }

    public void createModleColor(Color mColor){

        float[] hsv = new float[3];

        android.graphics.Color.RGBToHSV(mColor.getR(false), mColor.getG(false), mColor.getB(false), hsv);

        // The hue is turned into radians for the shift below and back into degrees at the end.
        // RGBToHSV reports hue 0 and saturation 0 for every grey, so greys only get the value
        // added to brightness; for example, RGB(128,128,128) has brightness about 0.50, and a
        // value of 0.2 raises it to about 0.70.
        hsv[0] = (float)Math.toRadians(hsv[0]);
        if(hsv[0] == 0 && hsv[1] == 0){
            //Greyscale color: only the brightness is shifted
            hsv[2] += mColor.getValue();
        }else{
            //Strongly saturated and bright colors also get a slight hue shift
            if(hsv[1] > 0.95 && hsv[2] > 0.95){
                float max = 1 - hsv[0];
                hsv[0] += max * mColor.getValue() * 0.05;
            }

            // Brightness and saturation each move toward 1 in proportion to the value. With
            // brightness 0.6, saturation 0.5 and value 0.5, brightness becomes 0.6 + 0.4 × 0.5 =
            // 0.8 and saturation becomes 0.5 + 0.5 × 0.5 = 0.75.
            float max = 1 - hsv[2];
            hsv[2] += max * mColor.getValue();
            max = 1 - hsv[1];
            hsv[1] += max * mColor.getValue();
        }
        hsv[0] = (float)Math.toDegrees(hsv[0]);
        int color = android.graphics.Color.HSVToColor(hsv);
        HSVColor = new Color(mColor.getId(), android.graphics.Color.red(color), android.graphics.Color.green(color), android.graphics.Color.blue(color), mColor.getValue());
    }

    /**
     * Needs a prior setColor, since mColor is used directly. Unlike setColor, it rebuilds the HSV
     * variant even when the value is 0.
     */
    public void setValue(double value){
        mColor.setValue(value);
        System.out.println("value: " + value);
        createModleColor(mColor);
    }

    public void setColor(Color color, int COLORBASE) {
        if(this.COLORBASE == COLORBASE) {
            Color nColor = new Color(color.getId(), color.getR(false), color.getG(false), color.getB(false), color.getValue());
            deleteHSVColor();
            // A zero value leaves no HSV variant, so getColor returns the plain copy.
            if(nColor.getValue() != 0){
                createModleColor(nColor);
            }
            mColor = new Color(color.getId(), color.getR(false), color.getG(false), color.getB(false), color.getValue());
        }
    }

    public LinearGradient getLinearGradient() {
        return linearGradient;
    }

    public void setLinearGradient(LinearGradient linearGradient) {
        this.linearGradient = linearGradient;
    }

    public RadialGradient getRadialGradient() {
        return radialGradient;
    }

    public void setRadialGradient(RadialGradient radialGradient) {
        this.radialGradient = radialGradient;
    }

    public GradientInfo getGradientInfo() {
        return gradientInfo;
    }

    public void setGradientInfo(GradientInfo gradientInfo) {
        this.gradientInfo = gradientInfo;
    }

    public Color getStrokeColor() {
        return mStrokeColor;
    }

    public void setStrokeColor(Color color) {
        this.mStrokeColor = color;
    }
}
