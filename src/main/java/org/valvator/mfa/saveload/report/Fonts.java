/*
 * Defines the Helvetica fonts used to lay out report text: a bold chapter heading, body text in
 * four styles, table text in two sizes, and a small italic that HeaderAndFooter uses for the
 * running header and page number. Each font takes its point size from one of the size constants,
 * so changing a constant resizes every font built from it.
 */
package org.valvator.mfa.saveload.report;

import com.itextpdf.text.Font;
import com.itextpdf.text.Font.FontFamily;

public class Fonts 
{

	public static final int CHAPTER_SIZE = 12;
	public static final int REGULAR_SIZE = 11;
	public static final int TABLE_SIZE = 10;
	public static final int TABLE_SIZE_SMALL = 8;
	public static final int SMALL_SIZE = 7;
	
			
	/**
	 * These Font instances are static and shared by every caller, so changing size, style or
	 * colour on one in place changes it for all later text that uses it.
	 */
	public static final Font REGULAR = new Font(FontFamily.HELVETICA, REGULAR_SIZE, Font.NORMAL);
	public static final Font BOLD = new Font(FontFamily.HELVETICA, REGULAR_SIZE, Font.BOLD);
	public static final Font ITALIC = new Font(FontFamily.HELVETICA, REGULAR_SIZE, Font.ITALIC);
	public static final Font BOLD_ITALIC = new Font(FontFamily.HELVETICA, REGULAR_SIZE, Font.BOLDITALIC);

	public static final Font CHAPTER = new Font(FontFamily.HELVETICA, CHAPTER_SIZE, Font.BOLD);

	public static final Font TABLE_REGULAR = new Font(FontFamily.HELVETICA, TABLE_SIZE, Font.NORMAL);
	public static final Font TABLE_SMALL = new Font(FontFamily.HELVETICA, TABLE_SIZE_SMALL, Font.NORMAL);
	public static final Font TABLE_BOLD = new Font(FontFamily.HELVETICA, TABLE_SIZE, Font.BOLD);
	public static final Font TABLE_BOLD_SMALL = new Font(FontFamily.HELVETICA, TABLE_SIZE_SMALL, Font.BOLD);
	public static final Font TABLE_ITALIC = new Font(FontFamily.HELVETICA, TABLE_SIZE, Font.ITALIC);
	public static final Font TABLE_BOLD_ITALIC = new Font(FontFamily.HELVETICA, TABLE_SIZE, Font.BOLDITALIC);

	public static final Font ITALIC_SMALL = new Font(FontFamily.HELVETICA, SMALL_SIZE, Font.ITALIC);
	
	
	

}
