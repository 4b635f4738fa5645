/*
 * Draws a running header and a centred page number on every PDF page by reacting to iText page
 * events. onOpenDocument builds the header phrase once, onStartPage advances a private page
 * counter, and onEndPage places both texts relative to the writer's "art" box. The event must
 * therefore be registered on a writer whose "art" box is set before pages are closed.
 */
package org.valvator.mfa.saveload.report;

import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

public class HeaderAndFooter extends PdfPageEventHelper 
{
	/**
	 * Holds the single header phrase; it stays null until onOpenDocument fills it, which iText
	 * calls before any page ends.
	 */
	private Phrase[] header = new Phrase[1];
	
    /**
     * Counts onStartPage calls and is printed as the page number; it is kept apart from
     * writer.getPageNumber(), which only chooses the header side.
     */
    private int pagenumber;
	
	private static final String headerTop = "CBFA: phenotype prediction integrating genome-scale models with constraints derived from experimental data";


    public void onOpenDocument(PdfWriter writer, Document document) 
    {
    	Phrase ph = new Phrase();
        Chunk text = new Chunk(headerTop, Fonts.ITALIC_SMALL);
        ph.add(text);
        header[0] = ph;
    }
    
    public void onChapter(PdfWriter writer, Document document,
            float paragraphPosition, Paragraph title) 
    {
        
    }
    
    public void onStartPage(PdfWriter writer, Document document) 
    {
        pagenumber++;
    }

    public void onEndPage(PdfWriter writer, Document document) {
        // Every position below comes from this box; with no "art" box set on the writer this is
        // null and the first edge lookup fails.
        Rectangle rect = writer.getBoxSize("art");
        // even pages get the header on the right, odd pages on the left
        switch(writer.getPageNumber() % 2) {
        case 0:
            ColumnText.showTextAligned(writer.getDirectContent(),
                    Element.ALIGN_RIGHT, this.header[0],
                    rect.getRight(), rect.getTop(), 0);
            break;
        case 1:
            ColumnText.showTextAligned(writer.getDirectContent(),
                    Element.ALIGN_LEFT, this.header[0],
                    rect.getLeft(), rect.getTop(), 0);
            break;
        }
        
        Phrase ph = new Phrase();
        Chunk text = new Chunk(String.format("%d", pagenumber), Fonts.ITALIC_SMALL);
        ph.add(text);
        // The number is centred between the box's left and right edges and 18 points below its
        // bottom edge, e.g. an art box spanning x 36 to 559 puts it at x 297.5.
        ColumnText.showTextAligned(writer.getDirectContent(),
                Element.ALIGN_CENTER, ph,
                (rect.getLeft() + rect.getRight()) / 2, rect.getBottom() - 18, 0);
    }
}
