/*
 * Turns custom markup in Html.fromHtml input into colored, clickable text. handleTag makes this
 * object the SAX content handler at the first opening html tag. startElement then leaves a
 * zero-width marker for each custom element, and endElement replaces the newest marker with a
 * ForegroundColorSpan and a click span over the text written since. All other SAX events go to the
 * replaced handler, which keeps writing into the same Editable. The delegate, xmlReader, editable
 * and depth fields are shared between these calls; they are set together on the first html tag and
 * cleared together when depth falls back to zero.
 */
package app.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.welvefen.ddstudy.R;
import com.welvefen.nim.business.session.activity.TeamMessageActivity;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Html.TagHandler that, on the first opening <html> tag, takes over the XML reader's content
 * handler so it can read attributes of <welvefen> elements, forwarding every other SAX event to the
 * handler it replaced.
 */
public class CustomTagHandler implements Html.TagHandler, ContentHandler {
    /**
     * Marker left where a user element opens; holds its id attribute, the team session id or null,
     * and the color, and becomes a UserInfoClickSpan on close.
     */
    public static class UserSpan {
        public final int color;
        public final String  sessionId;
        public final String userId;

        public UserSpan(String userId, String sessionId, int color) {
            this.userId = userId;
            this.sessionId = sessionId;
            this.color = color;
        }
    }

    /**
     * Marker for an exitGroup element; only the color is kept, because its click span is built
     * from the handler alone.
     */
    public static class ExitGroupSpan {
        public final int color;
        public ExitGroupSpan(int color) {
            this.color = color;
        }
    }

    /**
     * Marker for a dynamic element, holding the id that DidClickSpan receives.
     */
    public static class DynamicSpan {
        public final int color;
        public final String dynamicId;
        public DynamicSpan(String dynamicId, int color) {
            this.dynamicId = dynamicId;
            this.color = color;
        }
    }

    /**
     * Marker for an articles element, holding the id that ArticleLinkSpan receives.
     */
    public static class ArticlesSpan {
        public final int color;
        public final String articleId;
        public ArticlesSpan(String articleId, int color) {
            this.articleId = articleId;
            this.color = color;
        }
    }

    /**
     * Marker for an issue element, holding the id that QuestionLinkSpan receives.
     */
    public static class IssueSpan {
        public final int color;
        public final String issueId;
        public IssueSpan(String issueId, int color) {
            this.issueId = issueId;
            this.color = color;
        }
    }

    /**
     * The activity feeds the TeamMessageActivity check in startElement; its resources supply the
     * default link color.
     */
    public final Activity activity;
    public final Resources resources;

    public CustomTagHandler(Activity activity) {
        this.activity = activity;
        this.resources = activity.getResources();
    }

    /**
     * Count of html tags opened and not yet closed, so a nested html tag does not end the takeover
     * early.
     */
    public int depth = 0;

    @Override
    public void handleTag(boolean opening, String tag,
                          Editable output, XMLReader xmlReader) {
        if (opening) {
            if (tag.equalsIgnoreCase("html")) {
                // Only the first opening html takes over; a nested one just counts, so delegate is
                // never overwritten with this handler itself.
                if (delegate == null) {
                    delegate = xmlReader.getContentHandler();
                    this.xmlReader = xmlReader;
                    // From here on the reader sends every SAX event to this object, and the
                    // forwarding methods pass text and ordinary tags on to the original handler.
                    xmlReader.setContentHandler(this);
                    editable = output;
                }
                ++depth;
            }
        } else if (tag.equalsIgnoreCase("html")) {
            // Only a closing </html> decrements depth.
            if(--depth==0) {
                // Depth is back at zero: the reader gets its original handler back and the shared
                // fields are cleared, so the next html tag starts a fresh takeover.
                this.xmlReader.setContentHandler(delegate);
                this.xmlReader = null;
                delegate = null;
                editable = null;
            }
        }
    }

    /**
     * Returns the last element of the array getSpans gives for the whole text, or null when no
     * span of that type is attached.
     */
    public static <T> T lastSpan(Spanned spanned, Class<T> clazz) {
        final Object[] spans = spanned.getSpans(0, spanned.length(), clazz);
        return spans.length == 0 ? null : (T) spans[spans.length-1];
    }

    /**
     * Swaps the newest marker of clazz for newSpans over the text added since it was placed.
     * Example: a marker at 5, then five characters appended so the length is 10; each new span
     * covers 5 to 10.
     */
    public static void replaceSpan(
            Editable editable, Class clazz, Object ... newSpans) {
        final Object span = lastSpan(editable, clazz);
        if (span != null) {
            final int spanStart = editable.getSpanStart(span);
            editable.removeSpan(span);
            final int end = editable.length();
            // For an empty element start equals end, so the marker is dropped and no zero-length
            // spans are attached.
            if (spanStart != end) {
                for (Object newSpan : newSpans)
                    editable.setSpan(newSpan, spanStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Shared takeover state: set in handleTag on the first html tag and cleared when depth returns
     * to zero.
     */
    public ContentHandler delegate;
    public XMLReader xmlReader;
    public Editable editable;

    /**
     * Handles <welvefen class="..." color="..." id="..."> by dropping a zero-width marker at the
     * current end of output; endElement later widens it over the enclosed text. Unknown class
     * values add no marker.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void  startElement(String uri, String localName,
                              String qName, Attributes attributes) throws SAXException {
        if ("welvefen".equals(localName)) {
            final Editable e = editable;
            final String s = attributes.getValue("", "class");
            final String c = attributes.getValue("", "color");
            // With no color attribute the default dark blue resource is used. Otherwise the value
            // goes to Color.parseColor, for example "#ff0000", which throws
            // IllegalArgumentException out of startElement on a string it cannot parse.
            final int color = TextUtils.isEmpty(c)
                    ? resources.getColor(R.color.dark_blue_536f8a)
                    : Color.parseColor(c);
            if ("user".equals(s)) {
                final String uid = attributes.getValue("", "id");
                // The session id is known only inside a TeamMessageActivity; anywhere else the
                // user marker carries null.
                final String sid = (activity instanceof  TeamMessageActivity)
                        ? ((TeamMessageActivity)activity).getSessionId()
                        : null;
                final Object o = new UserSpan(uid, sid, color);
                int len = e.length();
                // SPAN_MARK_MARK keeps the zero-width marker at this offset while the element's
                // text is appended after it, so its start later shows where that text begins.
                e.setSpan(o, len, len, Spanned.SPAN_MARK_MARK);
            } else if ("exitGroup".equals(s)) {
                final Object o = new ExitGroupSpan(color);
                int len = e.length();
                e.setSpan(o, len, len, Spanned.SPAN_MARK_MARK);
            } else if ("dynamic".equals(s)) {
                final String id = attributes.getValue("", "id");
                final Object o = new DynamicSpan(id, color);
                int len = e.length();
                e.setSpan(o, len, len, Spanned.SPAN_MARK_MARK);
            } else if ("articles".equals(s)) {
                final String id = attributes.getValue("", "id");
                final Object o = new ArticlesSpan(id, color);
                int len = e.length();
                e.setSpan(o, len, len, Spanned.SPAN_MARK_MARK);
            } else if ("issue".equals(s)) {
                final String id = attributes.getValue("", "id");
                final Object o = new IssueSpan(id, color);
                int len = e.length();
                e.setSpan(o, len, len, Spanned.SPAN_MARK_MARK);
            }
        } else {
            // Standard tags still reach the original handler, so Html keeps styling them.
            delegate.startElement(uri, localName, qName, attributes);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        if ("welvefen".equals(localName)) {
            final Editable e = editable;
            UserSpan us;
            ExitGroupSpan egs;
            DynamicSpan ds;
            ArticlesSpan as;
            IssueSpan isp;
            // Kinds are tried in a fixed order (user, exitGroup, dynamic, articles, issue), and
            // the last marker of the first kind found is closed. Markers already closed were
            // removed by replaceSpan, so only open ones are found.
            if (null != (us = lastSpan(e, UserSpan.class))) {
                final Object s1 = new ForegroundColorSpan(us.color);
                final Object s2 = new UserInfoClickSpan(this, us);
                replaceSpan(e, UserSpan.class, s1, s2);
            } else if (null != (egs = lastSpan(e, ExitGroupSpan.class))) {
                final Object s1 = new ForegroundColorSpan(egs.color);
                final Object s2 = new ExitGroupClickSpan(this);
                replaceSpan(e, ExitGroupSpan.class, s1, s2);
            } else if (null != (ds = lastSpan(e, DynamicSpan.class))) {
                final Object s1 = new ForegroundColorSpan(ds.color);
                final Object s2 = new DidClickSpan(this, ds);
                replaceSpan(e, DynamicSpan.class, s1, s2);
            } else if (null != (as = lastSpan(e, ArticlesSpan.class))) {
                final Object s1 = new ForegroundColorSpan(as.color);
                final Object s2 = new ArticleLinkSpan(this, as);
                replaceSpan(e, ArticlesSpan.class, s1, s2);
            } else if (null != (isp = lastSpan(e, IssueSpan.class))) {
                final Object s1 = new ForegroundColorSpan(isp.color);
                final Object s2 = new QuestionLinkSpan(this, isp);
                replaceSpan(e, IssueSpan.class, s1, s2);
            }
        }
        else
        {
            // Closing tags other than the custom element go to the original handler; that is how
            // the closing html reaches handleTag and lowers depth.
            delegate.endElement(uri, localName, qName);
        }
    }

    /**
     * The remaining ContentHandler methods only forward to the replaced handler, which builds the
     * text and its standard styling.
     */
    @Override
    public void setDocumentLocator(Locator locator) {
        delegate.setDocumentLocator(locator);
    }

    @Override
    public void startDocument() throws SAXException {
        delegate.startDocument();
    }

    @Override
    public void endDocument() throws SAXException {
        delegate.endDocument();
    }

    @Override
    public void startPrefixMapping(String prefix, String uri) throws SAXException {
        delegate.startPrefixMapping(prefix, uri);
    }

    @Override
    public void endPrefixMapping(String prefix) throws SAXException {
        delegate.endPrefixMapping(prefix);
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        delegate.characters(ch, start, length);
    }

    @Override
    public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
        delegate.ignorableWhitespace(ch, start, length);
    }

    @Override
    public void processingInstruction(String target, String data) throws SAXException {
        delegate.processingInstruction(target, data);
    }

    @Override
    public void skippedEntity(String name) throws SAXException {
        delegate.skippedEntity(name);
    }
}
