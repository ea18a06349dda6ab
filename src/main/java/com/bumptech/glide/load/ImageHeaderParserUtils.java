/*
 * Asks an ordered list of image header parsers, one after another, for an image's type or
 * orientation, reading from a stream, a byte buffer or a rewindable file descriptor. Each public
 * entry point wraps its source in a callback that restores or rewinds the source after every
 * parser. The two private loops, d and h, call that callback once per parser and return the first
 * answer that is not unknown. Orientation uses -1 and type uses ImageType.UNKNOWN as the unknown
 * value, which is also returned for a null stream or buffer and for an empty parser list.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageHeaderParserUtils {

    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream uncheckedIs,
            ArrayPool byteArrayPool) throws IOException {
        if (uncheckedIs == null) {
            return -1;
        }

        final InputStream is;
        // A stream without mark support is wrapped in a RecyclableBufferedInputStream backed by
        // the array pool, so every parser can be rewound to the same start.
        if (!uncheckedIs.markSupported()) {
            is = new RecyclableBufferedInputStream(uncheckedIs, byteArrayPool);
        } else {
            is = uncheckedIs;
        }
        // Mark the current position that we will later rewind to.
        is.mark(5 * 1024 * 1024);
        // The reset in finally runs even when a parser throws, so the next parser starts at the
        // mark. A parser that reads beyond the mark limit before the reset may leave the mark
        // invalid under the InputStream contract.
        return d(parsers, new g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(is, byteArrayPool);
                } finally {
                    is.reset();
                }
            }
        });
    }

    /**
     * Returns the first orientation that is not -1. With parsers answering -1 and then 6, it
     * returns 6 and never calls any later parser. An empty list returns -1.
     */
    private static int d(List<ImageHeaderParser> parsers,
            g_2 orientationParser) throws IOException {
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int orientation = orientationParser.a(parser);
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    public static ImageType getType(List<ImageHeaderParser> parsers, InputStream uncheckedIs,
            ArrayPool byteArrayPool) throws IOException {
        if (uncheckedIs == null) {
            return ImageType.UNKNOWN;
        }

        final InputStream is;
        if (!uncheckedIs.markSupported()) {
            is = new RecyclableBufferedInputStream(uncheckedIs, byteArrayPool);
        } else {
            is = uncheckedIs;
        }
        // Mark the current position that we will later rewind to.
        is.mark(5 * 1024 * 1024);
        return h(parsers, new h_2() {
            @Override
            public ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(is);
                } finally {
                    is.reset();
                }
            }
        });
    }

    /**
     * The same buffer object goes to every parser in turn. Its position is restored after each
     * call.
     */
    public static  ImageType g(List<ImageHeaderParser> parsers,
            final ByteBuffer buffer) throws IOException  {
        // A null buffer returns UNKNOWN before any parser runs.
        if (buffer == null) {
            return ImageType.UNKNOWN;
        }

        return h(parsers, new h_2() {
            @Override
            public ImageType a(ImageHeaderParser parser) throws IOException {
                int position = buffer.position();
                try {
                    return parser.getType(buffer);
                } finally {
                    buffer.position(position);
                }
            }
        });
    }

    /**
     * The same first-answer-wins loop as d, with UNKNOWN in place of -1.
     */
    private static ImageType h(List<ImageHeaderParser> parsers,
            h_2 typeParser) throws IOException {
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageType type = typeParser.a(parser);
            if (type != ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageType.UNKNOWN;
    }

    /**
     * Each parser reads a fresh buffered stream opened on the rewound descriptor. The descriptor
     * is rewound again in finally, so the next parser or a later caller starts from the beginning.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers,
            final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool)
            throws IOException {
        return d(parsers, new g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(
                            new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()),
                            byteArrayPool);
                    return parser.getOrientation(is, byteArrayPool);
                } finally {
                    if (is != null) {
                        try {
                            // A close failure is swallowed so that it cannot replace the parser's
                            // result or exception.
                            is.close();
                        } catch (IOException e) {
                            // Ignored
                        }
                    }
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * Captures the buffer position before each parser and restores it afterwards, so parsers that
     * advance the buffer do not affect one another.
     */
    public static int c(List<ImageHeaderParser> parsers,
            final ByteBuffer buffer, final ArrayPool byteArrayPool) throws IOException {
        if (buffer == null) {
            return -1;
        }
        return d(parsers, new g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                int position = buffer.position();
                try {
                    return parser.getOrientation(buffer, byteArrayPool);
                } finally {
                    buffer.position(position);
                }
            }
        });
    }

    /**
     * Detects the type over a rewindable descriptor, opening and closing one stream per parser in
     * the same way as the descriptor orientation variant.
     */
    public static ImageType e(List<ImageHeaderParser> parsers,
            final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool)
            throws IOException {
        return h(parsers, new h_2() {
            @Override
            public ImageType a(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(
                            new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()),
                            byteArrayPool);
                    return parser.getType(is);
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            // Ignored
                        }
                    }
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * The callback that d invokes once per parser. Each implementation also restores its own
     * source.
     */
    private interface g_2 {
        int a(ImageHeaderParser parser) throws IOException;
    }

    /**
     * The type counterpart of g_2, consumed by h.
     */
    private interface h_2 {
        ImageType a(ImageHeaderParser parser) throws IOException;
    }
}
