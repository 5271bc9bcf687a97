/*
 * Turns raw touch events on a View into four callbacks: down, moving out of the view's bounds, up
 * inside the bounds, and any other event. The scale and alpha helpers build on that to shrink or
 * fade a view while it is pressed, and they report a click only when the finger is lifted inside
 * the view. One instance is created on first use and shared.
 */
package com.garbevio.huy.baseads.utils;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

public class UtilTouch {
    private static UtilTouch utilLib;
    
    public static UtilTouch getInstance() {
        if (utilLib == null) {
            utilLib = new UtilTouch();
        }
        return utilLib;
    }
    
    private UtilTouch() {
        
    }
    
    public void setOnCustomTouchView(View view, final OnCustomTouchListener onCustomTouchListener) {
        view.setOnTouchListener(new View.OnTouchListener() {
            // Bounds of the view captured on ACTION_DOWN, used to detect moving out
            private Rect rect;
            
            @Override
            public boolean onTouch(final View touchedView, MotionEvent event) {
                if (onCustomTouchListener == null) {
                    // With no listener, returning false leaves the touch to the view's own
                    // handling.
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    rect = new Rect(touchedView.getLeft(), touchedView.getTop(), touchedView.getRight(), touchedView.getBottom());
                    onCustomTouchListener.OnCustomTouchDown(touchedView, event);
                    
                } else if (rect != null && !rect.contains(touchedView.getLeft() + (int) event.getX(), touchedView.getTop() + (int) event.getY())) {
                    onCustomTouchListener.OnCustomTouchMoveOut(touchedView, event);
                    return false;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (touchedView != null && event != null)
                        try {
                            onCustomTouchListener.OnCustomTouchUp(touchedView, event);
                        } catch (Exception e) {
                        }
                    
                } else {
                    onCustomTouchListener.OnCustomTouchOther(touchedView, event);
                    
                }
                
                // Every event handled here is consumed, except the move-out case.
                return true;
            }
        });
    }
    
    public void setOnCustomTouchViewScale(final View view, final OnCustomClickListener customClickListener) {
        setOnCustomTouchView(view, new OnCustomTouchListener() {
            private void setScale(float scale) {
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
            
            @Override
            public void OnCustomTouchDown(View view, MotionEvent event) {
                // The view shrinks to 90% on press. Every other callback restores full size,
                // including moves that stay inside the view.
                setScale(0.9f);
            }
            
            @Override
            public void OnCustomTouchMoveOut(View view, MotionEvent event) {
                setScale(1f);
            }
            
            @Override
            public void OnCustomTouchUp(View view, MotionEvent event) {
                setScale(1f);
                if (customClickListener != null) {
                    customClickListener.OnCustomClick(view, event);
                }
            }
            
            @Override
            public void OnCustomTouchOther(View view, MotionEvent event) {
                setScale(1f);
            }
        });
    }
    
    public void setOnCustomTouchViewScaleNotOther(final View view, final OnCustomClickListener customClickListener) {
        setOnCustomTouchView(view, new OnCustomTouchListener() {
            private void setScale(float scale) {
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
            
            @Override
            public void OnCustomTouchDown(View view, MotionEvent event) {
                // Events in the "other" group, such as moves inside the view, leave the 90% scale
                // in place until up or move-out.
                setScale(0.9f);
            }
            
            @Override
            public void OnCustomTouchMoveOut(View view, MotionEvent event) {
                setScale(1f);
            }
            
            @Override
            public void OnCustomTouchUp(View view, MotionEvent event) {
                setScale(1f);
                if (customClickListener != null && view != null && event != null)
                    try {
                        customClickListener.OnCustomClick(view, event);
                    } catch (Exception e) {
                    }
            }
            
            @Override
            public void OnCustomTouchOther(View view, MotionEvent event) {
            }
        });
    }
    
    public void setOnCustomTouchViewAlphaNotOther(final View view, final OnCustomClickListener customClickListener) {
        setOnCustomTouchView(view, new OnCustomTouchListener() {
            private void setAlpha(float alpha) {
                view.setAlpha(alpha);
            }
            
            @Override
            public void OnCustomTouchDown(View view, MotionEvent event) {
                // The view fades to 70% opacity while pressed. Other events leave the alpha
                // unchanged.
                setAlpha(0.7f);
            }
            
            @Override
            public void OnCustomTouchMoveOut(View view, MotionEvent event) {
                setAlpha(1f);
            }
            
            @Override
            public void OnCustomTouchUp(View view, MotionEvent event) {
                setAlpha(1f);
                if (customClickListener != null) {
                    customClickListener.OnCustomClick(view, event);
                }
            }
            
            @Override
            public void OnCustomTouchOther(View view, MotionEvent event) {
            }
        });
    }
    
    
    /**
     * Called only when the finger is lifted inside the view's bounds.
     */
    public interface OnCustomClickListener {
        void OnCustomClick(View view, MotionEvent event);
        
    }
    
    /**
     * Each event reaches exactly one of these four callbacks, chosen in the order down, move-out,
     * up, then other.
     */
    public interface OnCustomTouchListener {
        void OnCustomTouchDown(View view, MotionEvent event);
        
        void OnCustomTouchMoveOut(View view, MotionEvent event);
        
        void OnCustomTouchUp(View view, MotionEvent event);
        
        void OnCustomTouchOther(View view, MotionEvent event);
    }
}
