/*
 * Box whose content is located during parse and then memory-mapped and handed to the subclass's
 * parseContent. parse records the content's offset and size, moves the source past it, clears both
 * flags and calls parseDetails. parseDetails maps the range through loadMappedBuffer and parses it
 * from the start. Both methods are synchronized on the box.
 */
package com;

import com.coremedia.iso.BoxParser;
import com.coremedia.iso.boxes.Box;
import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.DataSource;
import com.googlecode.mp4parser.util.Logger;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class LazyParsedBox implements Box {
	public static Logger LOG = Logger.getLogger(LazyParsedBox.class);
	public String boxType;
	public boolean mapped;
	public boolean parsed;
	public ByteBuffer mappedBuffer;
	public DataSource dataSource;
	public long dataOffset;
	public long dataSize = -1;

	public LazyParsedBox(String boxType) {
		this.boxType = boxType;
		mapped = true;
		parsed = true;
	}

	@Override
	public final String getType() {
		return boxType;
	}

	public final synchronized void loadMappedBuffer() {
		if (!mapped) {
			try {
				LOG.logDebug(new StringBuilder(12 + String.valueOf(boxType).length()).append("mem mapping ").append(boxType).toString());
				mappedBuffer = dataSource.map(dataOffset, dataSize);
			} catch (IOException e) {
				// Mapping failures are rethrown unchecked, so callers of parseDetails see a
				// RuntimeException that wraps the IOException.
				throw new RuntimeException(e);
			}
			mapped = true;
		}
	}

	@Override
	public final void parse(DataSource dataSource, ByteBuffer header, long contentSize, BoxParser boxParser) throws IOException {
		dataOffset = dataSource.position();
		header.remaining();
		this.dataSize = contentSize;
		this.dataSource = dataSource;
		// Moves the source past the content so the next box is read from there.
		dataSource.position(dataSource.position() + contentSize);
		mapped = false;
		parsed = false;
		parseDetails();
	}

	@Override
	public final void setParent(Container parent) {
	}

	public final synchronized void parseDetails() {
		loadMappedBuffer();
		LOG.logDebug(new StringBuilder(20 + String.valueOf(boxType).length()).append("parsing details of ").append(boxType).toString());
		ByteBuffer buffer = mappedBuffer;
		if (buffer != null) {
			parsed = true;
			((Buffer) buffer).rewind();
			parseContent(buffer);
			if (buffer.remaining() > 0) {
				buffer.slice();
			}
			// Dropping the buffer means a repeat parseDetails call maps and parses nothing,
			// because mapped is already true.
			mappedBuffer = null;
		}
	}

	public abstract void parseContent(ByteBuffer byteBuffer);
}
