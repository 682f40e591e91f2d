/*
 * Lays out a screen from its width, height and scale: after global scaling, a list view is sized
 * and centered, then a toolbar, a navigation panel with four buttons and a title panel are placed
 * relative to it. The order of steps matters, because each later view reads the sizes and
 * positions already set on earlier ones.
 */
package com.gmail.wakenapps.colorthecars.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_layoutstart
{

	public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// Scaling runs first, so the explicit sizes set below replace the scaled values for these views.
LayoutBuilder.scaleAll(views);
// Size the list view and center it on the screen
views.get("clv").vw.setWidth((int)((double)(100)/100.0*width));
// Height is 40% of the screen, capped at 240*scale; with height 800 and scale 2 that is min(320,
// 480) = 320.
views.get("clv").vw.setHeight((int)(Math.min(40d/100*height, 240d*scale)));
views.get("clv").vw.setLeft((int)((50d/100*width)-views.get("clv").vw.getWidth()/2));
views.get("clv").vw.setTop((int)((50d/100*height)-views.get("clv").vw.getHeight()/2));
// Toolbar at the top right edge of the list view
views.get("actoolbardark1").vw.setLeft((int)(views.get("clv").vw.getLeft()+views.get("clv").vw.getWidth()-80d*scale));
// The width works out to 80*scale, so the toolbar's right edge lines up with the list's right
// edge.
views.get("actoolbardark1").vw.setWidth((int)((views.get("clv").vw.getLeft()+views.get("clv").vw.getWidth())-(views.get("clv").vw.getLeft()+views.get("clv").vw.getWidth()-80d*scale)));
views.get("actoolbardark1").vw.setTop((int)(0));
views.get("actoolbardark1").vw.setHeight((int)(64d*scale-0));
// Navigation panel, vertically centered in the space below the list view
views.get("pannav").vw.setHeight((int)(Math.max(34d*scale,Math.min(44d*scale,views.get("clv").vw.getWidth()/14.11))));
// Room for four square buttons of the panel's height plus three gaps of 2*scale.
views.get("pannav").vw.setWidth((int)(views.get("pannav").vw.getHeight()*4+6d*scale));
views.get("pannav").vw.setLeft((int)(views.get("clv").vw.getLeft()+views.get("clv").vw.getWidth()-20d*scale-views.get("pannav").vw.getWidth()));
// Centers the panel in the gap between the list's bottom and the screen's bottom.
views.get("pannav").vw.setTop((int)(views.get("clv").vw.getTop()+views.get("clv").vw.getHeight()+(1d*height-(views.get("clv").vw.getTop()+views.get("clv").vw.getHeight()))/2-views.get("pannav").vw.getHeight()/2));
// Navigation buttons laid out side by side inside the panel
views.get("btnstart").vw.setLeft((int)(0));
views.get("btnstart").vw.setWidth((int)(views.get("pannav").vw.getHeight()-0));
views.get("btnstart").vw.setTop((int)(0));
views.get("btnstart").vw.setHeight((int)(views.get("pannav").vw.getHeight()-0));
views.get("btnleft").vw.setLeft((int)(views.get("btnstart").vw.getLeft()+views.get("btnstart").vw.getWidth()+2d*scale));
// Each right-edge formula minus the left edge leaves a width equal to the panel height, keeping
// the buttons square.
views.get("btnleft").vw.setWidth((int)((views.get("btnstart").vw.getHeight()*2+2d*scale)-(views.get("btnstart").vw.getLeft()+views.get("btnstart").vw.getWidth()+2d*scale)));
views.get("btnleft").vw.setTop((int)(0));
views.get("btnleft").vw.setHeight((int)(views.get("pannav").vw.getHeight()-0));
views.get("btnright").vw.setLeft((int)(views.get("btnleft").vw.getLeft()+views.get("btnleft").vw.getWidth()+2d*scale));
views.get("btnright").vw.setWidth((int)((views.get("btnleft").vw.getHeight()*3+4d*scale)-(views.get("btnleft").vw.getLeft()+views.get("btnleft").vw.getWidth()+2d*scale)));
views.get("btnright").vw.setTop((int)(0));
views.get("btnright").vw.setHeight((int)(views.get("pannav").vw.getHeight()-0));
views.get("btnend").vw.setLeft((int)(views.get("btnright").vw.getLeft()+views.get("btnright").vw.getWidth()+2d*scale));
// The last button fills the panel to its right edge, which again leaves a width of one panel
// height.
views.get("btnend").vw.setWidth((int)((views.get("pannav").vw.getWidth())-(views.get("btnright").vw.getLeft()+views.get("btnright").vw.getWidth()+2d*scale)));
views.get("btnend").vw.setTop((int)(0));
views.get("btnend").vw.setHeight((int)(views.get("pannav").vw.getHeight()-0));
// Title panel aligned with the navigation panel
views.get("pantitle").vw.setLeft((int)(views.get("clv").vw.getLeft()));
// The right edge falls at half the list width, clamped to 300..500*scale, and never past the
// navigation panel's left.
views.get("pantitle").vw.setWidth((int)(Math.min(views.get("pannav").vw.getLeft(),Math.max(300d*scale,Math.min(500d*scale,views.get("clv").vw.getWidth()/2.0)))-views.get("clv").vw.getLeft()));
// Keeps a 5:1 width-to-height ratio.
views.get("pantitle").vw.setHeight((int)(views.get("pantitle").vw.getWidth()/5.0));
views.get("pantitle").vw.setTop((int)(views.get("pannav").vw.getTop()+views.get("pannav").vw.getHeight()/2-views.get("pantitle").vw.getHeight()/2));
}
}
