/*
 * Sends a file as a request body and reports upload progress. writeTo pushes the file through a
 * CountingSink, which passes each chunk on and then tells the callback the running total against
 * the file's length. Content type and length come from a body created by RequestBody.create.
 */
package com.daltevex.tcraftlib.net.upload;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody<T> extends RequestBody {
	private File file;
	private ProgressCallback<T> callback;
	private RequestBody delegate; // 实际的待包装请求体

	public ProgressRequestBody(File file, String contentType, ProgressCallback<T> callback) {
		this.file = file;
		this.callback = callback;
		// MediaType.parse returns null for an unparseable string, leaving the body without a
		// content type.
		this.delegate = RequestBody.create(MediaType.parse(contentType), file);
	}

	@Override
	public MediaType contentType() {
		return delegate.contentType();
	}

	/**
	 * 重写调用实际的请求体的writeTo
	 */
	@Override
	public void writeTo(BufferedSink sink) throws IOException {
		// A new CountingSink is made for each write, so the byte count restarts if the body is
		// written again.
		BufferedSink bufferedSink = Okio.buffer(new CountingSink(sink));
		delegate.writeTo(bufferedSink);
		// Flushing pushes the last buffered bytes to the real sink before writeTo returns. Without
		// it they could stay in the Okio buffer unsent.
		bufferedSink.flush();
	}

	@Override
	public long contentLength() throws IOException {
		return delegate.contentLength();
	}

	/**
	 * 重写进行写入
	 * <p>
	 * CountingSink继承了ForwardingSink，是一个装饰类，需要传入原始write数据到输出端
	 */
	private class CountingSink extends ForwardingSink {
		private long bytesWritten = 0L;

		public CountingSink(Sink sink) {
			super(sink);
		}

		@Override
		public void write(Buffer source, long byteCount) throws IOException {
			// The chunk is written before it is counted, so progress only reflects bytes already
			// passed on.
			super.write(source, byteCount);
			if (callback != null) {
				bytesWritten += byteCount;
				// contentLength() here is the outer body's. For a 1000-byte file written in chunks
				// of 400, 400 and 200 bytes, the callback sees 40, 80 and 100.
				callback.updateProgress(bytesWritten, contentLength());
			}
		}
	}
}
