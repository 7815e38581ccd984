// Stands in for com.arthenica.ffmpegkit.FFmpegSession (FFmpegKit): one run of the ffmpeg arguments
// the app passes: [-y] [-ss S] -i INPUT [-vf scale=W:H] [-t S] [-r FPS] [-b:v RATE] OUTPUT(.gif|.mp4).
// Frames are decoded with jcodec; .gif is written with the JDK's ImageIO GIF writer, .mp4 with
// jcodec's H.264 SequenceEncoder. Any other option or a failure gives return code 1.
package com.arthenica.ffmpegkit;

import android.util.Log;

import org.jcodec.api.FrameGrab;
import org.jcodec.api.PictureWithMetadata;
import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.scale.ColorUtil;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

public class FFmpegSession {
    private final String[] arguments;
    private ReturnCode returnCode;

    FFmpegSession(String[] arguments) {
        this.arguments = arguments;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    void run() {
        try {
            convert();
            returnCode = new ReturnCode(ReturnCode.SUCCESS);
        } catch (Exception e) {
            Log.e("FFmpegKit", "ffmpeg failed", e);
            returnCode = new ReturnCode(1);
        }
    }

    private void convert() throws Exception {
        boolean overwrite = false;
        String input = null;
        String output = null;
        double start = 0;
        double duration = Double.MAX_VALUE;
        double rate = 0;
        int width = 0;
        int height = 0;
        for (int i = 0; i < arguments.length; i++) {
            String a = arguments[i];
            if (a.equals("-y")) {
                overwrite = true;
            } else if (a.equals("-i")) {
                input = arguments[++i];
            } else if (a.equals("-ss")) {
                start = Double.parseDouble(arguments[++i]);
            } else if (a.equals("-t")) {
                duration = Double.parseDouble(arguments[++i]);
            } else if (a.equals("-r")) {
                rate = Double.parseDouble(arguments[++i]);
            } else if (a.equals("-b:v")) {
                // ffmpeg honours -b:v, so this stub's output size does not follow the requested
                // rate as ffmpeg's would.
                i++; // no bit rate to keep in a GIF or in the encoder used here
            } else if (a.equals("-vf")) {
                String filter = arguments[++i];
                if (!filter.startsWith("scale=")) throw new IllegalArgumentException("unsupported filter " + filter);
                String[] size = filter.substring(6).split(":");
                width = Integer.parseInt(size[0]);
                // Only the gif path uses these sizes. An .mp4 output here ignores scale= entirely,
                // unlike ffmpeg, which scales it too.
                height = Integer.parseInt(size[1]);
            } else if (a.startsWith("-") || i != arguments.length - 1) {
                throw new IllegalArgumentException("unrecognized option " + a);
            } else {
                output = a;
            }
        }
        if (input == null || output == null) throw new IllegalArgumentException("no input or output");
        File out = new File(output);
        if (out.exists() && !overwrite) throw new IllegalStateException(output + " already exists");
        boolean gif = output.toLowerCase().endsWith(".gif");
        if (!gif && !output.toLowerCase().endsWith(".mp4")) throw new IllegalArgumentException("unsupported output " + output);

        try (SeekableByteChannel in = NIOUtils.readableChannel(new File(input))) {
            FrameGrab grab = FrameGrab.createFrameGrab(in);
            double end = duration == Double.MAX_VALUE ? Double.MAX_VALUE : start + duration;
            PictureWithMetadata first = grab.getNativeFrameWithMetadata();
            if (first == null) throw new IllegalArgumentException("no video frames in " + input);
            // Without -r, ffmpeg keeps the input's own timing. This stub resamples at a constant
            // step taken from the first frame's duration, or 1/25 s when that is zero.
            double step = rate > 0 ? 1 / rate : first.getDuration() > 0 ? first.getDuration() : 1 / 25.0;
            Sink sink = gif ? new GifSink(out, width, height, step) : new Mp4Sink(out, step);
            int written = 0;
            try {
                // each output slot at start + k * step takes the frame showing at that time
                double next = start;
                Picture shown = null;
                for (PictureWithMetadata f = first; f != null && f.getTimestamp() < end; f = grab.getNativeFrameWithMetadata()) {
                    while (shown != null && next < f.getTimestamp()) {
                        sink.add(shown);
                        written++;
                        next += step;
                    }
                    shown = toRgb(f.getPicture());
                }
                if (shown != null && next < end) {
                    sink.add(shown);
                    written++;
                }
            } finally {
                sink.close();
            }
            if (written == 0) throw new IllegalArgumentException("no frames in the asked span");
        } catch (Exception e) {
            out.delete();
            throw e;
        }
    }

    private interface Sink {
        void add(Picture rgb) throws Exception;

        void close() throws Exception;
    }

    private static class Mp4Sink implements Sink {
        private final SequenceEncoder encoder;

        Mp4Sink(File out, double step) throws Exception {
            // The rate is rounded to a whole number. For example, -r 12.5 gives step 0.08, 1/0.08
            // = 12.5, which becomes 13 fps. ffmpeg would keep 12.5.
            encoder = SequenceEncoder.createSequenceEncoder(out, (int) Math.round(1 / step));
        }

        @Override
        public void add(Picture rgb) throws Exception {
            encoder.encodeNativeFrame(rgb);
        }

        @Override
        public void close() throws Exception {
            encoder.finish();
        }
    }

    private static class GifSink implements Sink {
        private final ImageWriter writer = ImageIO.getImageWritersByFormatName("gif").next();
        private final ImageOutputStream stream;
        private final int width;
        private final int height;
        private final double step;
        private boolean firstFrame = true;

        GifSink(File out, int width, int height, double step) throws Exception {
            this.width = width;
            this.height = height;
            this.step = step;
            stream = ImageIO.createImageOutputStream(out);
            writer.setOutput(stream);
            writer.prepareWriteSequence(null);
        }

        @Override
        public void add(Picture rgb) throws Exception {
            BufferedImage image = scale(toImage(rgb), width, height);
            IIOMetadata meta = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(image), null);
            String format = meta.getNativeMetadataFormatName();
            IIOMetadataNode root = (IIOMetadataNode) meta.getAsTree(format);
            IIOMetadataNode control = new IIOMetadataNode("GraphicControlExtension");
            control.setAttribute("disposalMethod", "none");
            control.setAttribute("userInputFlag", "FALSE");
            control.setAttribute("transparentColorFlag", "FALSE");
            control.setAttribute("delayTime", String.valueOf(Math.round(step * 100)));
            control.setAttribute("transparentColorIndex", "0");
            root.appendChild(control);
            if (firstFrame) {
                // loop for ever, as ffmpeg's GIF muxer does by default
                IIOMetadataNode apps = new IIOMetadataNode("ApplicationExtensions");
                IIOMetadataNode app = new IIOMetadataNode("ApplicationExtension");
                app.setAttribute("applicationID", "NETSCAPE");
                app.setAttribute("authenticationCode", "2.0");
                app.setUserObject(new byte[]{1, 0, 0});
                apps.appendChild(app);
                root.appendChild(apps);
                firstFrame = false;
            }
            meta.setFromTree(format, root);
            writer.writeToSequence(new IIOImage(image, null, meta), null);
        }

        @Override
        public void close() throws Exception {
            try {
                if (!firstFrame) writer.endWriteSequence();
            } finally {
                writer.dispose();
                stream.close();
            }
        }
    }

    private static Picture toRgb(Picture pic) {
        Picture rgb = Picture.createCropped(pic.getWidth(), pic.getHeight(), ColorSpace.RGB, pic.getCrop());
        ColorUtil.getTransform(pic.getColor(), ColorSpace.RGB).transform(pic, rgb);
        return rgb.cropped();
    }

    private static BufferedImage toImage(Picture rgb) {
        int w = rgb.getWidth();
        int h = rgb.getHeight();
        byte[] data = rgb.getPlaneData(0);
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0, i = 0; y < h; y++) {
            for (int x = 0; x < w; x++, i += 3) {
                // jcodec keeps 8-bit samples shifted by -128
                image.setRGB(x, y, ((data[i] + 128) << 16) | ((data[i + 1] + 128) << 8) | (data[i + 2] + 128));
            }
        }
        return image;
    }

    private static BufferedImage scale(BufferedImage image, int width, int height) {
        // In ffmpeg, scale=320:-1 keeps the aspect ratio. Here, any side of zero or below leaves
        // the frame at its source size.
        if (width <= 0 || height <= 0 || (width == image.getWidth() && height == image.getHeight())) return image;
        BufferedImage scaled = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = scaled.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(image, 0, 0, width, height, null);
        g.dispose();
        return scaled;
    }
}
