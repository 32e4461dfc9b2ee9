/*
 * Reduces an HTML fragment to its plain text with three regex passes.
 */
package com.evvatec.mvpart.small_circle.util;

public class HtmlUtil {

    /**
     * The text of an HTML fragment: script and style blocks and every tag removed, trimmed.
     * A null fragment gives "".
     */
    public static String delHTMLTag(String html) {
        if (html == null) {
            return "";
        }
        // Script and style blocks are removed first, together with their content; otherwise the
        // general tag pass would leave their code as text. Entities such as &amp; are not decoded.
        return html.replaceAll("(?is)<script[^>]*?>.*?</script>", "")
                .replaceAll("(?is)<style[^>]*?>.*?</style>", "")
                .replaceAll("(?s)<[^>]+>", "")
                .trim();
    }
}
