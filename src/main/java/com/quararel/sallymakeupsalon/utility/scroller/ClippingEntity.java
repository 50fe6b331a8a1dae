/*
 * Gives an entity a fixed width and height and, when drawn, narrows the clip rectangle it passes
 * on to the overlap of the parent's clip and its own absolute bounds, so drawing is cut at its
 * edges; setWidth and setHeight change that box for later frames.
 */
package com.quararel.sallymakeupsalon.utility.scroller;

import org.andengine.entity.Entity;

/**
 * An entity with a width and height: the viewport a Scroller lays its items out in. Its children
 * show only within it.
 */
public class ClippingEntity extends Entity {
    private float mWidth;
    private float mHeight;

    public ClippingEntity(float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY);
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    @Override
    public float getWidth() {
        return this.mWidth;
    }

    @Override
    public float getHeight() {
        return this.mHeight;
    }

    public void setWidth(float pWidth) {
        this.mWidth = pWidth;
    }

    public void setHeight(float pHeight) {
        this.mHeight = pHeight;
    }

    @Override
    public void draw(StringBuilder pFrame, float pParentX, float pParentY, float pClipLeft, float pClipTop,
                     float pClipRight, float pClipBottom) {
        // x and y are the absolute top-left, so the clip becomes the overlap; for example a parent
        // clip of 0..480 by 0..800 and bounds at 330,24 of 150x620 give 330..480 by 24..644.
        float x = pParentX + getX();
        float y = pParentY + getY();
        super.draw(pFrame, pParentX, pParentY, Math.max(pClipLeft, x), Math.max(pClipTop, y),
                Math.min(pClipRight, x + this.mWidth), Math.min(pClipBottom, y + this.mHeight));
    }
}
