/*
 * Renders 80 one-line paragraphs with writeReport and reads the PDF back. It then measures where
 * text sits inside horizontal bands of each page. The header should sit above the text column, on
 * the left on page 1 and on the right on page 2, and the page number should be centred at the
 * foot.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.util.Collections;

import org.junit.Test;

import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.FilteredRenderListener;
import com.itextpdf.text.pdf.parser.PdfReaderContentParser;
import com.itextpdf.text.pdf.parser.RegionTextRenderFilter;
import com.itextpdf.text.pdf.parser.TextMarginFinder;

public class HeaderAndFooterTest {

	/**
	 * Feeds only text inside the band from bottom to top, across a width of 600 that covers the
	 * whole 595-point A4 page, to a finder. The finder reports the horizontal extent of that text.
	 */
	private TextMarginFinder text(PdfReaderContentParser parser, int page, float bottom, float top) throws Exception {
		TextMarginFinder finder = new TextMarginFinder();
		parser.processContent(page, new FilteredRenderListener(finder, new RegionTextRenderFilter(new Rectangle(0, bottom, 600, top))));
		return finder;
	}

	@Test
	public void pagesCarryTheHeaderOnAlternateSidesAndACentredNumber() throws Exception {
		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		CBFAExample.writeReport(pdf, Collections.nCopies(80, "line"));
		PdfReader reader = new PdfReader(pdf.toByteArray());
		PdfReaderContentParser parser = new PdfReaderContentParser(reader);
		// Eighty paragraphs overflow the first page, and the test expects exactly one more.
		assertEquals(2, reader.getNumberOfPages());
		// The band 780 to 800 lies above the 770 where the top margin ends, so only the header
		// falls in it. Its left edge on page 1 should be 36, the art box's left side.
		assertEquals(36, text(parser, 1, 780, 800).getLlx(), 0.5);
		// On page 2 the header's right edge should be 559, the art box's right side.
		assertEquals(559, text(parser, 2, 780, 800).getUrx(), 0.5);
		for (int page = 1; page <= 2; page++) {
			// The band 30 to 45 is below the art box's bottom at 54, where the page number goes.
			TextMarginFinder number = text(parser, page, 30, 45);
			// 297.5 is both (36 + 559) / 2 and half of A4's width of 595.
			assertEquals(297.5, (number.getLlx() + number.getUrx()) / 2, 0.5);
		}
	}
}
