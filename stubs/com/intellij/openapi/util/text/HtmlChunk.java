/* Stand-in for the IntelliJ platform's HtmlChunk (host, not served): pieces of HTML wrapped in elements. */
package com.intellij.openapi.util.text;

public final class HtmlChunk {
  private final String html;

  private HtmlChunk(String html) {
    this.html = html;
  }

  public static HtmlChunk raw(String html) {
    return new HtmlChunk(html);
  }

  /** An element to wrap with: a div with the style. */
  public static Element div(String style) {
    return new Element("div", " style=\"" + style + "\"");
  }

  public static Element html() {
    return new Element("html", "");
  }

  public HtmlChunk wrapWith(Element element) {
    return new HtmlChunk("<" + element.tag + element.attributes + ">" + html + "</" + element.tag + ">");
  }

  @Override
  public String toString() {
    return html;
  }

  public static final class Element {
    private final String tag;
    private final String attributes;

    private Element(String tag, String attributes) {
      this.tag = tag;
      this.attributes = attributes;
    }
  }
}
