/*
 * Sizes and places every named view of a painting screen for any given width and height. It first
 * scales all views, then fits a panel named panpalette to the screen at a 30:16 ratio and centres
 * it. Every other view is derived from the palette's size, from a row height equal to one eighth
 * of the palette's height, and from multiples of Scale1. Each line reads back sizes set by earlier
 * lines, so a view must be set before any later line reads its left, top, width or height. Every
 * key must be in the map; a missing one makes get return null and the following .vw throw a
 * NullPointerException.
 */
package com.gmail.wakenapps.colorthecars.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

/**
 * Holds one static method and no fields, so each call works only on the map passed in.
 */
public class LS_layoutpainter {

	 
 /**
  * Lays out the views in _views, keyed by their lowercase names, for a Width1 by Height1 area.
  * Scale1 multiplies every fixed size such as 4, 34 and 48. With Height1 of zero and a positive
  * Width1, the ratio below is Infinity, so the height-driven branch runs.
  */
 public static void  LS_general (LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> _views, int Width1,int Height1,float Scale1)
{
// The scale rate is set before scaleAll runs, so scaleAll works with 0.3 rather than an earlier
// rate.
LayoutBuilder.setScaleRate(0.300); 
LayoutBuilder.scaleAll(_views); 
// keep the palette at a 30:16 aspect ratio
if ((1d*Width1/(1d*Height1)<=30/(double)16)) { 
// The palette takes the screen's whole width (its whole height in the other branch), so it never
// goes past the screen.
_views.get("panpalette").vw.setWidth((int) (1d*Width1));
// The height is computed from the width just read back, so it uses the truncated int. For example,
// 1200 by 800 gives a ratio of 1.5, which is at most 1.875, so the palette is 1200 by 640.
_views.get("panpalette").vw.setHeight((int) (_views.get("panpalette").vw.getWidth()*16/(double)30));
 }else {
// This branch runs for screens wider than 30:16. For example, 2000 by 800 gives a palette of 800
// by 1500.
_views.get("panpalette").vw.setHeight((int) (1d*Height1));
_views.get("panpalette").vw.setWidth((int) (_views.get("panpalette").vw.getHeight()*30/(double)16));
 }
// The palette is centred on both axes, and getWidth()/2 is integer division. For 1200 by 800 this
// gives left 0 and top 400 - 320 = 80.
_views.get("panpalette").vw.setLeft((int) (0.5*Width1-_views.get("panpalette").vw.getWidth()/2));
_views.get("panpalette").vw.setTop((int) (0.5*Height1-_views.get("panpalette").vw.getHeight()/2));
// The left edge is W/1.2435, about 0.804 of the palette width, and the next line makes the right
// edge 0.984W. For W = 1200 that gives left 965 and width (int)(1180.8 - 965.02) = 215.
_views.get("pansample").vw.setLeft((int) (_views.get("panpalette").vw.getWidth()/1.2435));
_views.get("pansample").vw.setWidth((int) (_views.get("panpalette").vw.getWidth()*0.984-_views.get("panpalette").vw.getWidth()/1.2435));
_views.get("pansample").vw.setTop((int) (0));
// This height, one eighth of the palette height (80 for a 640-high palette), is the row height U
// that most of the layout below is built on.
_views.get("pansample").vw.setHeight((int) (_views.get("panpalette").vw.getHeight()/(double)8-0d));
_views.get("panpalette2").vw.setLeft(_views.get("pansample").vw.getLeft());
// Left plus width minus left reduces to pansample's width.
_views.get("panpalette2").vw.setWidth(_views.get("pansample").vw.getLeft()+_views.get("pansample").vw.getWidth()-_views.get("pansample").vw.getLeft());
_views.get("panpalette2").vw.setTop(_views.get("pansample").vw.getHeight());
// Rows 1 to 7 are covered, from top U with height 7U, so the bottom lands on 8U, the palette's
// height.
_views.get("panpalette2").vw.setHeight((int) (_views.get("pansample").vw.getHeight()*8d-_views.get("pansample").vw.getHeight()));
// panborder copies panpalette2's bounds exactly, so panpalette2 must be set first.
_views.get("panborder").vw.setLeft(_views.get("panpalette2").vw.getLeft());
_views.get("panborder").vw.setWidth(_views.get("panpalette2").vw.getLeft()+_views.get("panpalette2").vw.getWidth()-_views.get("panpalette2").vw.getLeft());
_views.get("panborder").vw.setTop(_views.get("panpalette2").vw.getTop());
_views.get("panborder").vw.setHeight(_views.get("panpalette2").vw.getTop()+_views.get("panpalette2").vw.getHeight()-_views.get("panpalette2").vw.getTop());
_views.get("panzoom").vw.setTop(_views.get("pansample").vw.getHeight());
// panzoom spans rows 1 to 6, with top U and height 6U; for U = 80 that is top 80, height 480 and
// bottom 560.
_views.get("panzoom").vw.setHeight((int) (_views.get("pansample").vw.getHeight()*7d-_views.get("pansample").vw.getHeight()));
_views.get("panzoom").vw.setLeft((int) (0));
// A width of 12U equals 1.5 times the palette height, or 0.8 of the palette width in the first
// branch (960 for W = 1200). This sits just left of pansample's left edge at 965.
_views.get("panzoom").vw.setWidth((int) (_views.get("pansample").vw.getHeight()*12d-0d));
// pantouch, panshapes and pancontour all get panzoom's size at position 0,0. panpictureborder, by
// contrast, copies panzoom's top.
_views.get("pantouch").vw.setLeft((int) (0));
_views.get("pantouch").vw.setWidth((int) (_views.get("panzoom").vw.getWidth()-0d));
_views.get("pantouch").vw.setTop((int) (0));
_views.get("pantouch").vw.setHeight((int) (_views.get("panzoom").vw.getHeight()-0d));
_views.get("panshapes").vw.setLeft((int) (0));
_views.get("panshapes").vw.setWidth((int) (_views.get("pantouch").vw.getWidth()-0d));
_views.get("panshapes").vw.setTop((int) (0));
_views.get("panshapes").vw.setHeight((int) (_views.get("pantouch").vw.getHeight()-0d));
_views.get("pancontour").vw.setLeft((int) (0));
_views.get("pancontour").vw.setWidth((int) (_views.get("pantouch").vw.getWidth()-0d));
_views.get("pancontour").vw.setTop((int) (0));
_views.get("pancontour").vw.setHeight((int) (_views.get("pantouch").vw.getHeight()-0d));
_views.get("panpictureborder").vw.setLeft((int) (0));
_views.get("panpictureborder").vw.setWidth((int) (_views.get("panzoom").vw.getWidth()-0d));
_views.get("panpictureborder").vw.setTop(_views.get("panzoom").vw.getTop());
// The height reduces to panzoom's height, so this view matches panzoom's bounds.
_views.get("panpictureborder").vw.setHeight(_views.get("panzoom").vw.getTop()+_views.get("panzoom").vw.getHeight()-_views.get("panzoom").vw.getTop());
_views.get("panblocktouchtop").vw.setLeft((int) (0));
_views.get("panblocktouchtop").vw.setWidth((int) (_views.get("panzoom").vw.getWidth()-0d));
_views.get("panblocktouchtop").vw.setTop(_views.get("panzoom").vw.getTop());
// The top and bottom strips are 4*Scale1 thick and as wide as panzoom; with Scale1 = 2 they are 8
// thick.
_views.get("panblocktouchtop").vw.setHeight((int) (_views.get("panzoom").vw.getTop()+4d*Scale1-_views.get("panzoom").vw.getTop()));
_views.get("panblocktouchbottom").vw.setLeft((int) (0));
_views.get("panblocktouchbottom").vw.setWidth((int) (_views.get("panzoom").vw.getWidth()-0d));
_views.get("panblocktouchbottom").vw.setTop((int) (_views.get("panzoom").vw.getTop()+_views.get("panzoom").vw.getHeight()-4d*Scale1));
// This is the bottom edge minus the strip's top, which is 4*Scale1.
_views.get("panblocktouchbottom").vw.setHeight((int) (_views.get("panzoom").vw.getTop()+_views.get("panzoom").vw.getHeight()-(_views.get("panzoom").vw.getTop()+_views.get("panzoom").vw.getHeight()-4d*Scale1)));
_views.get("panblocktouchleft").vw.setLeft((int) (0));
_views.get("panblocktouchleft").vw.setWidth((int) (4d*Scale1-0d));
_views.get("panblocktouchleft").vw.setTop((int) (_views.get("panzoom").vw.getTop()+4d*Scale1));
// The left and right strips start below the top strip and end above the bottom one, so the corners
// are not covered twice. For a height of 480 with Scale1 = 2 they are 464 tall.
_views.get("panblocktouchleft").vw.setHeight((int) (_views.get("panzoom").vw.getTop()+_views.get("panzoom").vw.getHeight()-4d*Scale1-(_views.get("panzoom").vw.getTop()+4d*Scale1)));
// With panzoom's left at 0, this places the strip at panzoom's right edge: 960 - 8 = 952.
_views.get("panblocktouchright").vw.setLeft((int) (_views.get("panzoom").vw.getWidth()-4d*Scale1));
_views.get("panblocktouchright").vw.setWidth((int) (_views.get("panzoom").vw.getWidth()-(_views.get("panzoom").vw.getWidth()-4d*Scale1)));
_views.get("panblocktouchright").vw.setTop((int) (_views.get("panzoom").vw.getTop()+4d*Scale1));
_views.get("panblocktouchright").vw.setHeight((int) (_views.get("panzoom").vw.getTop()+_views.get("panzoom").vw.getHeight()-4d*Scale1-(_views.get("panzoom").vw.getTop()+4d*Scale1)));
_views.get("panscrhor").vw.setLeft((int) (0));
// The horizontal bar stops 34*Scale1 short of panzoom's right edge, leaving the corner to the
// vertical bar. With Scale1 = 2 its width is 892, its top is 560 - 68 = 492 and its height is 68.
_views.get("panscrhor").vw.setWidth((int) (_views.get("panzoom").vw.getWidth()-34d*Scale1-0d));
_views.get("panscrhor").vw.setTop((int) (_views.get("panzoom").vw.getTop()+_views.get("panzoom").vw.getHeight()-34d*Scale1));
_views.get("panscrhor").vw.setHeight((int) (_views.get("panzoom").vw.getTop()+_views.get("panzoom").vw.getHeight()-(_views.get("panzoom").vw.getTop()+_views.get("panzoom").vw.getHeight()-34d*Scale1)));
_views.get("panscrver").vw.setTop(_views.get("panzoom").vw.getTop());
// The vertical bar runs from panzoom's top down to panscrhor's top, so panscrhor must already be
// placed; with the example numbers its height is 492 - 80 = 412.
_views.get("panscrver").vw.setHeight(_views.get("panscrhor").vw.getTop()-_views.get("panzoom").vw.getTop());
_views.get("panscrver").vw.setLeft((int) (_views.get("panzoom").vw.getLeft()+_views.get("panzoom").vw.getWidth()-34d*Scale1));
_views.get("panscrver").vw.setWidth((int) (_views.get("panzoom").vw.getLeft()+_views.get("panzoom").vw.getWidth()-(_views.get("panzoom").vw.getLeft()+_views.get("panzoom").vw.getWidth()-34d*Scale1)));
_views.get("handlerhor").vw.setLeft((int) (0));
// Each handle is half its bar's length and sits at offset 0, with its thickness inset from
// 3*Scale1 to 31*Scale1, which is 28*Scale1 inside a 34*Scale1 bar.
_views.get("handlerhor").vw.setWidth((int) (_views.get("panscrhor").vw.getWidth()/(double)2-0d));
_views.get("handlerhor").vw.setTop((int) (3d*Scale1));
_views.get("handlerhor").vw.setHeight((int) (31d*Scale1-3d*Scale1));
_views.get("handlerver").vw.setTop((int) (0));
_views.get("handlerver").vw.setHeight((int) (_views.get("panscrver").vw.getHeight()/(double)2-0d));
_views.get("handlerver").vw.setLeft((int) (3d*Scale1));
_views.get("handlerver").vw.setWidth((int) (31d*Scale1-3d*Scale1));
_views.get("handlerhorfake").vw.setLeft((int) (0));
// The fake handles match the real ones in length but are narrower, running from 10*Scale1 to
// 24*Scale1 for a thickness of 14*Scale1.
_views.get("handlerhorfake").vw.setWidth((int) (_views.get("panscrhor").vw.getWidth()/(double)2-0d));
_views.get("handlerhorfake").vw.setTop((int) (10d*Scale1));
_views.get("handlerhorfake").vw.setHeight((int) (24d*Scale1-10d*Scale1));
_views.get("handlerverfake").vw.setTop((int) (0));
_views.get("handlerverfake").vw.setHeight((int) (_views.get("panscrver").vw.getHeight()/(double)2-0d));
_views.get("handlerverfake").vw.setLeft((int) (10d*Scale1));
_views.get("handlerverfake").vw.setWidth((int) (24d*Scale1-10d*Scale1));
_views.get("btnpickerright").vw.setLeft((int) (_views.get("panzoom").vw.getLeft()+_views.get("panzoom").vw.getWidth()-48d*Scale1));
// The rightmost picker button ends 4*Scale1 before panzoom's right edge and is 44*Scale1 wide.
// With Scale1 = 2 its left is 864 and its width is 88.
_views.get("btnpickerright").vw.setWidth((int) (_views.get("panzoom").vw.getLeft()+_views.get("panzoom").vw.getWidth()-4d*Scale1-(_views.get("panzoom").vw.getLeft()+_views.get("panzoom").vw.getWidth()-48d*Scale1)));
// The height is panzoom's top, which equals U, clamped to the range 32*Scale1 to 44*Scale1. For U
// = 80 and Scale1 = 2: max(64, min(88, 80)) = 80.
_views.get("btnpickerright").vw.setHeight((int) (Math.max(32d*Scale1,Math.min(44d*Scale1,_views.get("panzoom").vw.getTop()))));
// The button is centred vertically in the band between panzoom's bottom and the palette's height.
// The band 560..640 has its middle at 600, so the top is 560. This line needs the height set just
// above.
_views.get("btnpickerright").vw.setTop((int) (_views.get("panzoom").vw.getTop()+_views.get("panzoom").vw.getHeight()+(_views.get("panpalette").vw.getHeight()-(_views.get("panzoom").vw.getTop()+_views.get("panzoom").vw.getHeight()))/(double)2-_views.get("btnpickerright").vw.getHeight()/2));
// Each later picker button steps 46*Scale1 to the left of the previous one and is 44*Scale1 wide,
// leaving a 2*Scale1 gap. With Scale1 = 2 the left edges are 864, 772, 680 and 588.
_views.get("btnpickerdown").vw.setLeft((int) (_views.get("btnpickerright").vw.getLeft()-46d*Scale1));
_views.get("btnpickerdown").vw.setWidth((int) (_views.get("btnpickerright").vw.getLeft()-2d*Scale1-(_views.get("btnpickerright").vw.getLeft()-46d*Scale1)));
// The height must be set before the centring below reads it.
_views.get("btnpickerdown").vw.setHeight(_views.get("btnpickerright").vw.getHeight());
_views.get("btnpickerdown").vw.setTop((int) (_views.get("panzoom").vw.getTop()+_views.get("panzoom").vw.getHeight()+(_views.get("panpalette").vw.getHeight()-(_views.get("panzoom").vw.getTop()+_views.get("panzoom").vw.getHeight()))/(double)2-_views.get("btnpickerdown").vw.getHeight()/2));
_views.get("btnpickerup").vw.setLeft((int) (_views.get("btnpickerdown").vw.getLeft()-46d*Scale1));
_views.get("btnpickerup").vw.setWidth((int) (_views.get("btnpickerdown").vw.getLeft()-2d*Scale1-(_views.get("btnpickerdown").vw.getLeft()-46d*Scale1)));
_views.get("btnpickerup").vw.setHeight(_views.get("btnpickerright").vw.getHeight());
_views.get("btnpickerup").vw.setTop((int) (_views.get("panzoom").vw.getTop()+_views.get("panzoom").vw.getHeight()+(_views.get("panpalette").vw.getHeight()-(_views.get("panzoom").vw.getTop()+_views.get("panzoom").vw.getHeight()))/(double)2-_views.get("btnpickerup").vw.getHeight()/2));
_views.get("btnpickerleft").vw.setLeft((int) (_views.get("btnpickerup").vw.getLeft()-46d*Scale1));
_views.get("btnpickerleft").vw.setWidth((int) (_views.get("btnpickerup").vw.getLeft()-2d*Scale1-(_views.get("btnpickerup").vw.getLeft()-46d*Scale1)));
_views.get("btnpickerleft").vw.setHeight(_views.get("btnpickerright").vw.getHeight());
_views.get("btnpickerleft").vw.setTop((int) (_views.get("panzoom").vw.getTop()+_views.get("panzoom").vw.getHeight()+(_views.get("panpalette").vw.getHeight()-(_views.get("panzoom").vw.getTop()+_views.get("panzoom").vw.getHeight()))/(double)2-_views.get("btnpickerleft").vw.getHeight()/2));
// pansamplehsl fills row 7 (top 7U, height U) and is right-aligned with panzoom at a width of 2U.
// The width expression reduces to 2U only because panzoom's left is 0. For U = 80 this gives left
// 800, width 160 and top 560.
_views.get("pansamplehsl").vw.setTop((int) (_views.get("pansample").vw.getHeight()*7d));
_views.get("pansamplehsl").vw.setHeight((int) (_views.get("pansample").vw.getHeight()*8d-_views.get("pansample").vw.getHeight()*7d));
_views.get("pansamplehsl").vw.setLeft((int) (_views.get("panzoom").vw.getLeft()+_views.get("panzoom").vw.getWidth()-_views.get("pansample").vw.getHeight()*2d));
_views.get("pansamplehsl").vw.setWidth((int) (_views.get("panzoom").vw.getWidth()-(_views.get("panzoom").vw.getLeft()+_views.get("panzoom").vw.getWidth()-_views.get("pansample").vw.getHeight()*2d)));
// With g as the gap between panzoom's right edge and the palette width, g/2 - g/6 equals g/3,
// clamped to 32..44 times Scale1. For g = 1200 - 960 = 240 and Scale1 = 2, this gives 80.
_views.get("btnups").vw.setWidth((int) (Math.max(32d*Scale1,Math.min(44d*Scale1,(_views.get("panpalette").vw.getWidth()-(_views.get("panzoom").vw.getLeft()+_views.get("panzoom").vw.getWidth()))/(double)2-(_views.get("panpalette").vw.getWidth()-(_views.get("panzoom").vw.getLeft()+_views.get("panzoom").vw.getWidth()))/(double)6))));
_views.get("btnups").vw.setHeight((int) (Math.max(32d*Scale1,Math.min(44d*Scale1,_views.get("panzoom").vw.getTop()))));
// The button is centred in that gap: 960 + 120 - 40 = 1040.
_views.get("btnups").vw.setLeft((int) (_views.get("panzoom").vw.getLeft()+_views.get("panzoom").vw.getWidth()+(_views.get("panpalette").vw.getWidth()-(_views.get("panzoom").vw.getLeft()+_views.get("panzoom").vw.getWidth()))/(double)2-_views.get("btnups").vw.getWidth()/2));
// The bottom touches panzoom's top, so with a height equal to U the top is 0.
_views.get("btnups").vw.setTop(_views.get("panzoom").vw.getTop()-_views.get("btnups").vw.getHeight());
_views.get("btnuph").vw.setWidth(_views.get("btnups").vw.getWidth());
// btnuph is centred between panzoom's right edge and btnups' left edge: 960 + 40 - 40 = 960. It
// depends on btnups being placed first.
_views.get("btnuph").vw.setLeft((int) (_views.get("panzoom").vw.getLeft()+_views.get("panzoom").vw.getWidth()+(_views.get("btnups").vw.getLeft()-(_views.get("panzoom").vw.getLeft()+_views.get("panzoom").vw.getWidth()))/(double)2-_views.get("btnuph").vw.getWidth()/2));
_views.get("btnuph").vw.setTop(_views.get("btnups").vw.getTop());
_views.get("btnuph").vw.setHeight(_views.get("btnups").vw.getTop()+_views.get("btnups").vw.getHeight()-_views.get("btnups").vw.getTop());
_views.get("btnupl").vw.setWidth(_views.get("btnups").vw.getWidth());
// btnupl is centred between btnups' right edge and the palette width: 1120 + 40 - 40 = 1120.
// Together the three columns start at 960, 1040 and 1120.
_views.get("btnupl").vw.setLeft((int) (_views.get("btnups").vw.getLeft()+_views.get("btnups").vw.getWidth()+(_views.get("panpalette").vw.getWidth()-(_views.get("btnups").vw.getLeft()+_views.get("btnups").vw.getWidth()))/(double)2-_views.get("btnupl").vw.getWidth()/2));
_views.get("btnupl").vw.setTop(_views.get("btnups").vw.getTop());
_views.get("btnupl").vw.setHeight(_views.get("btnups").vw.getTop()+_views.get("btnups").vw.getHeight()-_views.get("btnups").vw.getTop());
// Each down button copies the column of its matching up button and sits directly below panzoom, at
// top 560.
_views.get("btndownh").vw.setLeft(_views.get("btnuph").vw.getLeft());
_views.get("btndownh").vw.setWidth(_views.get("btnuph").vw.getLeft()+_views.get("btnuph").vw.getWidth()-_views.get("btnuph").vw.getLeft());
_views.get("btndownh").vw.setHeight(_views.get("btnups").vw.getHeight());
_views.get("btndownh").vw.setTop(_views.get("panzoom").vw.getTop()+_views.get("panzoom").vw.getHeight());
_views.get("btndowns").vw.setLeft(_views.get("btnups").vw.getLeft());
_views.get("btndowns").vw.setWidth(_views.get("btnups").vw.getLeft()+_views.get("btnups").vw.getWidth()-_views.get("btnups").vw.getLeft());
_views.get("btndowns").vw.setHeight(_views.get("btnups").vw.getHeight());
_views.get("btndowns").vw.setTop(_views.get("panzoom").vw.getTop()+_views.get("panzoom").vw.getHeight());
_views.get("btndownl").vw.setLeft(_views.get("btnupl").vw.getLeft());
_views.get("btndownl").vw.setWidth(_views.get("btnupl").vw.getLeft()+_views.get("btnupl").vw.getWidth()-_views.get("btnupl").vw.getLeft());
_views.get("btndownl").vw.setHeight(_views.get("btnups").vw.getHeight());
_views.get("btndownl").vw.setTop(_views.get("panzoom").vw.getTop()+_views.get("panzoom").vw.getHeight());
// Each touch strip is 24*Scale1 wide and centred on its button column, running from U + 3*Scale1
// to 7U - 3*Scale1. For the h column with Scale1 = 2 this gives left 976, top 86 and height 468.
_views.get("panhtouch").vw.setWidth((int) (24d*Scale1));
_views.get("panhtouch").vw.setLeft(_views.get("btnuph").vw.getLeft()+_views.get("btnuph").vw.getWidth()/2-_views.get("panhtouch").vw.getWidth()/2);
_views.get("panhtouch").vw.setTop((int) (_views.get("pansample").vw.getHeight()+3d*Scale1));
_views.get("panhtouch").vw.setHeight((int) (_views.get("pansample").vw.getHeight()*7d-3d*Scale1-(_views.get("pansample").vw.getHeight()+3d*Scale1)));
_views.get("panstouch").vw.setWidth((int) (24d*Scale1));
_views.get("panstouch").vw.setLeft(_views.get("btnups").vw.getLeft()+_views.get("btnups").vw.getWidth()/2-_views.get("panstouch").vw.getWidth()/2);
_views.get("panstouch").vw.setTop((int) (_views.get("pansample").vw.getHeight()+3d*Scale1));
_views.get("panstouch").vw.setHeight((int) (_views.get("pansample").vw.getHeight()*7d-3d*Scale1-(_views.get("pansample").vw.getHeight()+3d*Scale1)));
_views.get("panltouch").vw.setWidth((int) (24d*Scale1));
_views.get("panltouch").vw.setLeft(_views.get("btnupl").vw.getLeft()+_views.get("btnupl").vw.getWidth()/2-_views.get("panltouch").vw.getWidth()/2);
_views.get("panltouch").vw.setTop((int) (_views.get("pansample").vw.getHeight()+3d*Scale1));
_views.get("panltouch").vw.setHeight((int) (_views.get("pansample").vw.getHeight()*7d-3d*Scale1-(_views.get("pansample").vw.getHeight()+3d*Scale1)));
// Unlike the views above, these three add the palette's own left and top. The top works out to
// palette top + zoom height + U (80 + 480 + 80 = 640), and the height to palette height - zoom
// height - U = 80, so the strip covers the last row across the whole palette.
_views.get("panpalettesoff1").vw.setLeft(_views.get("panpalette").vw.getLeft());
_views.get("panpalettesoff1").vw.setWidth(_views.get("panpalette").vw.getLeft()+_views.get("panpalette").vw.getWidth()-_views.get("panpalette").vw.getLeft());
_views.get("panpalettesoff1").vw.setTop(_views.get("panpalette").vw.getTop()+_views.get("panpalette").vw.getHeight()-(_views.get("panpalette").vw.getHeight()-_views.get("panzoom").vw.getHeight()-_views.get("pansample").vw.getHeight()));
_views.get("panpalettesoff1").vw.setHeight(_views.get("panpalette").vw.getTop()+_views.get("panpalette").vw.getHeight()-(_views.get("panpalette").vw.getTop()+_views.get("panpalette").vw.getHeight()-(_views.get("panpalette").vw.getHeight()-_views.get("panzoom").vw.getHeight()-_views.get("pansample").vw.getHeight())));
// The left edge is the palette's left plus panzoom's width, and the width is the rest of the
// palette: left 960 and width 240 in the example.
_views.get("panpalettesoff2").vw.setLeft(_views.get("panpalette").vw.getLeft()+_views.get("panpalette").vw.getWidth()-(_views.get("panpalette").vw.getWidth()-_views.get("panzoom").vw.getWidth()));
_views.get("panpalettesoff2").vw.setWidth(_views.get("panpalette").vw.getLeft()+_views.get("panpalette").vw.getWidth()-(_views.get("panpalette").vw.getLeft()+_views.get("panpalette").vw.getWidth()-(_views.get("panpalette").vw.getWidth()-_views.get("panzoom").vw.getWidth())));
_views.get("panpalettesoff2").vw.setTop(_views.get("panpalette").vw.getTop());
// The strip reaches down to panpalettesoff1's top, so panpalettesoff1 must be placed first; in the
// example its height is 640 - 80 = 560.
_views.get("panpalettesoff2").vw.setHeight(_views.get("panpalettesoff1").vw.getTop()-_views.get("panpalette").vw.getTop());
_views.get("panbuttons").vw.setLeft(_views.get("panpalette").vw.getLeft());
_views.get("panbuttons").vw.setWidth(_views.get("panpalette").vw.getLeft()+_views.get("panpalette").vw.getWidth()-_views.get("panpalette").vw.getLeft());
_views.get("panbuttons").vw.setTop(_views.get("panpalette").vw.getTop());
// The height reduces to the palette's height over 8, giving the first row, U: top 80 and height 80
// in the example.
_views.get("panbuttons").vw.setHeight((int) (_views.get("panpalette").vw.getTop()+_views.get("panpalette").vw.getHeight()/(double)8-_views.get("panpalette").vw.getTop()));
}
}
