/*
 * Decorates a response body so that every read through its source adds to a running byte count and
 * reports a percentage to a ProgressListener. The media type and length pass straight through to
 * the wrapped body. The wrapped source is built on the first source() call and kept after that.
 */
package com.daltevex.tcraftlib.net.request;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    /**
     * Created once, so repeated source() calls share one stream and one running byte count.
     */
    private BufferedSource bufferedSource;
    private ResponseBody responseBody;
    private ProgressListener listener;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    /**
     * 读取时累计已读字节数并回调进度
     */
    private Source wrapSource(Source responseBody) {
        return new ForwardingSource(responseBody) {
            // Counts the bytes read through this one wrapped source, from the start of the body.
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // A read result of -1 means end of stream and adds nothing to the count.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                if (listener != null && bytesRead != -1) {
                    long length = ProgressResponseBody.this.responseBody.contentLength();
                    // For example, a length of 2000 with 500 bytes read gives 25.0. An unknown
                    // length (-1) or a length of 0 always reports 0.
                    float percent = length > 0 ? totalBytesRead * 100.0f / length : 0f;
                    // No callback is made on the end-of-stream read, so the last report is the one
                    // from the final data chunk.
                    listener.onProgress(percent, length);
                }
                return bytesRead;
            }
        };
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }
}
