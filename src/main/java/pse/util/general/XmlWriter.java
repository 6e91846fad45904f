/*
 * Writes indented XML text to a Writer call by call, with no document tree held in memory. All the
 * writing methods share two stacks: the element names opened so far, so closeElement can write the
 * right end tag, and one indent string per nesting level, printed before each line. A start tag is
 * begun by startElement and takes attributes while it is still open. It is then finished by
 * stopElement (line break, deeper indent), stopElementInline (no line break) or
 * stopAndCloseElement (self-closing). Text, attribute values and CDATA content pass through static
 * escape helpers that also rewrite control characters.
 */
package pse.util.general;

import java.io.PrintWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public class XmlWriter
{
	protected PrintWriter printWriter;
	/**
	 * One indent string per open nesting level; the bottom entry is the initial prefix and each
	 * level above appends additionalPrefix to the one below, so the top is the indent for the next
	 * line.
	 */
	protected List<String> prefixStack;
	protected String additionalPrefix;
	/**
	 * Names of elements whose start tags have been written and not yet closed, innermost last;
	 * closeElement pops it to name the end tag.
	 */
	protected List<String> elementStack;
	
	/**
	 * With initialPrefix "" and additionalPrefix of two spaces, a child at depth two is indented
	 * by four spaces. The prefix stack starts with one entry, so getCurrentPrefix works before any
	 * element is opened.
	 */
	public XmlWriter(Writer writer, String initialPrefix, String additionalPrefix)
	{
		this.printWriter = new PrintWriter(writer);
		this.prefixStack = new ArrayList<String>();
		this.prefixStack.add(initialPrefix);
		this.elementStack = new ArrayList<String>();
		this.additionalPrefix = additionalPrefix;
	}
	public void addAttribute(String attributeName, boolean attributeValue) { this.addAttribute(attributeName, String.valueOf(attributeValue)); }
	/**
	 * A null value is written as the text null; addNullableAttribute leaves the attribute out
	 * instead.
	 */
	public void addAttribute(String attributeName, Object attributeValue) { this.addAttribute(attributeName, String.valueOf(attributeValue)); }
	/**
	 * Prints into a start tag that is still open, so it must come between startElement and one of
	 * the stop methods; the value is escaped but the name is written as given, and a null value
	 * becomes an empty string.
	 */
	public void addAttribute(String attributeName, String attributeValue)
	{
		this.printWriter.print(" " + attributeName + "=\"" + escape(attributeValue) + "\"");
	}
	public void addCData(String text)
	{
		this.addPrefix();
		// The markers sit on their own lines at the current indent, so the content gains a leading
		// and a trailing newline. Inside, only control characters are rewritten and '<' and '&'
		// stay literal; an end marker in the text is split across two sections.
		this.printWriter.println("<![CDATA[");
		String value = text == null ? "" : text.trim();
		this.printWriter.println(escapeCData(value).replace("]]>", "]]]]><![CDATA[>"));
		this.addPrefix();
		this.printWriter.println("]]>");
	}
	public void addCDataElement(String elementName, String text)
	{
		this.openElement(elementName);
		this.addCData(text);
		this.closeElement();
	}
	public void addDocumentTypeDeclaration(String elementName, String dtd) { this.printWriter.println("<!DOCTYPE " + elementName + " SYSTEM \"" + dtd + "\">"); }
	public void addElement(String elementName)
	{
		this.addPrefix();
		this.printWriter.println("<" + elementName + " />");
	}
	/**
	 * Attributes come as name, value pairs; an odd count makes attributes[i + 1] run past the
	 * array and throws.
	 */
	public void addElement(String elementName, Object... attributes)
	{
		this.addPrefix();
		this.printWriter.print("<" + elementName);
		for (int i = 0; i < attributes.length; i += 2) this.addAttribute(String.valueOf(attributes[i]), attributes[i + 1]);
		this.printWriter.println(" />");
	}
	public void addNullableAttribute(String attributeName, Object attributeValue)
	{
		if (attributeValue != null) this.addAttribute(attributeName, attributeValue);
	}
	public void addOmittableAttribute(String attributeName, boolean value, boolean omittableValue)
	{
		if (value != omittableValue) this.addAttribute(attributeName, value);
	}
	public void addOmittableAttribute(String attributeName, int value, int omittableValue)
	{
		if (value != omittableValue) this.addAttribute(attributeName, value);
	}
	public void addOmittableAttribute(String attributeName, long value, long omittableValue)
	{
		if (value != omittableValue) this.addAttribute(attributeName, value);
	}
	public void addOmittableAttribute(String attributeName, String value, String omittableValue)
	{
		// Writes only when the two differ, comparing null without a NullPointerException: value
		// null with omittableValue "x" writes the attribute with an empty value, since escape
		// turns null into an empty string.
		if (value == null ? omittableValue != null : !value.equals(omittableValue)) this.addAttribute(attributeName, value);
	}
	public void addOmittableTextElement(String elementName, long value, long omittableValue)
	{
		if (value != omittableValue) this.addTextElement(elementName, String.valueOf(value));
	}
	public void addOmittableYesNoAttribute(String attributeName, boolean value, boolean omittableValue)
	{
		if (value != omittableValue) this.addYesNoAttribute(attributeName, value);
	}
	public void addOptionalCDataElement(String elementName, String text)
	{
		// Whitespace-only text is skipped; the untrimmed text is passed on because addCData trims
		// it itself.
		if (text != null && text.trim().length() > 0) this.addCDataElement(elementName, text);
	}
	public void addOptionalTextElement(String elementName, String text)
	{
		if (text != null && text.trim().length() > 0) this.addTextElement(elementName, text);
	}
	public void addText(String text)
	{
		String value = text == null ? "" : text.trim();
		// Indents continuation lines: at a four-space prefix, "a", newline, "b" becomes "a",
		// newline, four spaces, "b", and addPrefix then indents the first line, so every line sits
		// at the element's content depth.
		value = value.replaceAll("\n", "\n" + this.getCurrentPrefix());
		this.addPrefix();
		this.printWriter.println(escape(value));
	}
	public void addTextInline(String text)
	{
		String value = text == null ? "" : text.trim();
		// Prints no indent and no line break, so the text sits on the same line as a tag ended by
		// stopElementInline.
		this.printWriter.print(escape(value));
	}
	public void addTextElement(String elementName, String text)
	{
		this.openElement(elementName);
		this.addText(text);
		this.closeElement();
	}
	public void addXmlDeclaration() { this.addXmlDeclaration("1.0", "utf-8"); }
	public void addXmlDeclaration(String version, String encoding)
	{
		this.printWriter.println("<?xml version=\"" + version + "\" encoding=\"" + encoding + "\"?>");
	}
	public void addYesNoAttribute(String attributeName, boolean attributeValue){ this.addAttribute(attributeName, attributeValue ? "yes" : "no"); }
	public void closeElement()
	{
		// The indent is dropped before printing so the end tag lines up with its start tag; calls
		// must not outnumber opened elements, or the element stack runs empty and remove throws.
		this.decreasePrefix();
		String elementName = this.elementStack.remove(this.elementStack.size() - 1);
		this.addPrefix();
		this.printWriter.println("</" + elementName + ">");
	}
	public void openElement(String elementName)
	{
		this.startElement(elementName);
		this.stopElement();
	}
	public void openElement(String elementName, Object... attributes)
	{
		this.startElement(elementName);
		for (int i = 0; i < attributes.length; i += 2) this.addAttribute(String.valueOf(attributes[i]), attributes[i + 1]);
		this.stopElement();
	}
	/**
	 * Leaves the start tag open for addAttribute calls; it pushes the name but no indent level,
	 * which the chosen stop method adds.
	 */
	public void startElement(String elementName)
	{
		this.elementStack.add(elementName);
		this.addPrefix();
		this.printWriter.print("<" + elementName);
	}
	public void startElement(String elementName, Object... attributes)
	{
		this.elementStack.add(elementName);
		this.addPrefix();
		this.printWriter.print("<" + elementName);
		for (int i = 0; i < attributes.length; i += 2) this.addAttribute(String.valueOf(attributes[i]), attributes[i + 1]);
	}
	public void stopElement()
	{
		this.printWriter.println(">");
		this.increasePrefix();
	}
	/**
	 * Ends the start tag without a line break yet still pushes an indent level, keeping the stacks
	 * balanced for closeElement.
	 */
	public void stopElementInline()
	{
		this.printWriter.print(">");
		this.increasePrefix();
	}
	public void stopAndCloseElement()
	{
		this.printWriter.println(" />");
		// Only the element name is popped: startElement pushed no indent level, so none is removed
		// here.
		this.elementStack.remove(this.elementStack.size() - 1);
	}
	protected void increasePrefix()
	{
		this.prefixStack.add(this.getCurrentPrefix() + this.additionalPrefix);
	}
	protected String getCurrentPrefix() { return this.prefixStack.get(this.prefixStack.size() - 1); }
	protected void addPrefix() { this.printWriter.print(this.getCurrentPrefix()); }
	protected void decreasePrefix() { this.prefixStack.remove(this.prefixStack.size() - 1); }
	/**
	 * Rewrites only control characters, leaving markup characters such as '<' and '&' literal as
	 * CDATA allows.
	 */
	public static String escapeCData(char character)
	{
		if (character <= 0x1F) return escapeLowCharacter(character);
		return String.valueOf(character);
	}
	/**
	 * Escapes the four markup-significant characters; the apostrophe is left as is, which suffices
	 * because addAttribute writes values inside double quotes.
	 */
	public static String escape(char character)
	{
		if (character <= 0x1F) return escapeLowCharacter(character);
		if (character == '&') return "&amp;";
		if (character == '>') return "&gt;";
		if (character == '<') return "&lt;";
		if (character == '"') return "&quot;";
		return String.valueOf(character);
	}
	/**
	 * Keeps newline and tab, drops carriage return so CR LF line ends become LF, and replaces each
	 * other code below 0x20 with a two-character caret code.
	 */
	public static String escapeLowCharacter(char character)
	{
		if (character == '\n') return "\n";
		if (character == '\t') return "\t";
		if (character == 0x00) return "^0";
		if (character == 0x01) return "^A";
		if (character == 0x02) return "^B";
		if (character == 0x03) return "^C";
		if (character == 0x04) return "^D";
		if (character == 0x05) return "^E";
		if (character == 0x06) return "^F";
		if (character == 0x07) return "^G";
		if (character == 0x08) return "^H";
		if (character == 0x09) return "^I";
		if (character == 0x0A) return "^J";
		if (character == 0x0B) return "^K";
		if (character == 0x0C) return "^L";
		if (character == 0x0D) return "";
		if (character == 0x0E) return "^N";
		if (character == 0x0F) return "^O";
		if (character == 0x10) return "^P";
		if (character == 0x11) return "^Q";
		if (character == 0x12) return "^R";
		if (character == 0x13) return "^S";
		if (character == 0x14) return "^T";
		if (character == 0x15) return "^U";
		if (character == 0x16) return "^V";
		if (character == 0x17) return "^W";
		if (character == 0x18) return "^X";
		if (character == 0x19) return "^Y";
		if (character == 0x1A) return "^Z";
		if (character == 0x1B) return "^1";
		if (character == 0x1C) return "^2";
		if (character == 0x1D) return "^3";
		if (character == 0x1E) return "^4";
		if (character == 0x1F) return "^5";
		return String.valueOf(character);
	}
	/**
	 * Escapes character by character; a null input gives an empty string, which addAttribute
	 * relies on for null values.
	 */
	public static String escape(String input)
	{
		if (input == null) return "";
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < input.length(); i++)
		{
			builder.append(escape(input.charAt(i)));
		}
		return builder.toString();
	}
	public static String escapeCData(String input)
	{
		if (input == null) return "";
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < input.length(); i++)
		{
			builder.append(escapeCData(input.charAt(i)));
		}
		return builder.toString();
	}
}
