/*
 * Holds four corner radii as mutable public fields and passes them through a Parcel. Copying from
 * null yields all zeros, and getRadii expands each corner into an x/y pair in clockwise order,
 * starting top-left.
 */
package com.dortatra.android.ui.util;

import android.os.Parcel;
import android.os.Parcelable;

public class Radius implements Parcelable
{
    public float topLeft;
    public float topRight;
    public float bottomLeft;
    public float bottomRight;

    public Radius() {
        this(0F, 0F, 0F, 0F);
    }

    public Radius(Radius r) {
        if (r == null) {
            topLeft = topRight = bottomLeft = bottomRight = 0;
        } else {
            topLeft = r.topLeft;
            topRight = r.topRight;
            bottomRight = r.bottomRight;
            bottomLeft = r.bottomLeft;
        }
    }

    /**
     * Arguments run clockwise (top-left, top-right, bottom-right, bottom-left), not in the order
     * the fields are declared.
     */
    public Radius(float tl, float tr, float br, float bl) {
        topLeft = tl;
        topRight = tr;
        bottomRight = br;
        bottomLeft = bl;
    }

    private Radius(Parcel p) {
        readFromParcel(p);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Write order must match readFromParcel exactly, since Parcel floats are read back by
        // position.
        dest.writeFloat(topLeft);
        dest.writeFloat(topRight);
        dest.writeFloat(bottomRight);
        dest.writeFloat(bottomLeft);
    }

    public boolean isEmpty() {
        // Exact float comparison, so any tiny nonzero radius counts as non-empty.
        return topLeft == 0 && topRight == 0 && bottomRight == 0 && bottomLeft == 0;
    }

    public void setEmpty() {
        topLeft = topRight = bottomLeft = bottomRight = 0;
    }

    public float[] getRadii() {
        // E.g. Radius(4, 8, 0, 2) gives [4,4,8,8,0,0,2,2]; a new array is built on each call.
        return new float[] {
                topLeft, topLeft,
                topRight, topRight,
                bottomRight, bottomRight,
                bottomLeft, bottomLeft
        };
    }

    private void readFromParcel(Parcel p) {
        topLeft = p.readFloat();
        topRight = p.readFloat();
        bottomRight = p.readFloat();
        bottomLeft = p.readFloat();
    }

    public static final Creator<Radius> CREATOR = new Creator<Radius>()
    {
        @Override
        public Radius[] newArray(int size)
        {
            return new Radius[size];
        }

        @Override
        public Radius createFromParcel(Parcel source)
        {
            // Goes through the private Parcel constructor, which reads in write order.
            return new Radius(source);
        }
    };
}
