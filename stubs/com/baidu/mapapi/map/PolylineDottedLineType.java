// Stand-in for the Baidu map SDK's PolylineDottedLineType: dotted outline styles.
package com.baidu.mapapi.map;

public enum PolylineDottedLineType { DOTTED_LINE_CIRCLE_RECTANGLE }
