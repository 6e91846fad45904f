package panther.util.net;

/**
 * One named part of a multipart body: its content type and its bytes, kept as they are.
 */
public class MimeEntry {
	/** The number the entry was created with; XPassUtils creates its entry with 0. */
	protected int type;
	protected String name;
	protected String contentType;
	protected byte[] rawContent;

	public MimeEntry(int type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContent(String contentType, byte[] rawContent) {
		this.contentType = contentType;
		this.rawContent = rawContent;
	}

	public byte[] getRawContent() {
		return rawContent;
	}
}
