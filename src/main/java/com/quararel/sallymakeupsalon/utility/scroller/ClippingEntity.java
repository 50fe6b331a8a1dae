package com.quararel.sallymakeupsalon.utility.scroller;

import org.andengine.entity.Entity;

/**
 * An entity with a width and height: the viewport a Scroller lays its items out in.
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
}
