/*
 * Serves a directory tree over HTTP with NanoHTTPD. Each request URI is resolved to a path under
 * rootDir and checked to stay inside it; the result is streamed as a file, shown as an HTML
 * listing, or answered with 404. A POST to /upload instead parses a multipart body, copies the
 * uploaded temp file into rootDir under the client-sent name, and returns a page that shows an
 * alert and redirects to "/". The listing's search and upload forms send requests back into serve,
 * and rootDir, fixed at construction, is the only state the handlers share.
 */
package com.belvinix.players.utils.lzy;

import android.text.TextUtils;
import android.util.Log;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MyWebServer extends NanoHTTPD {
    /**
     * Base directory that every served, listed or uploaded path is joined onto and then checked
     * against by isInsideRoot.
     */
    private final File rootDir;

    /**
     * Inline SVG markup placed before each folder name in a listing; fileIcon below plays the same
     * role for file rows.
     */
    private final String folderIcon = "<svg width=\"32px\" height=\"32px\" viewBox=\"0 0 1024 1024\" class=\"icon\"  version=\"1.1\" xmlns=\"http://www.w3.org/2000/svg\"><path d=\"M242.3 743.4h603.4c27.8 0 50.3-22.5 50.3-50.3V192H192v501.1c0 27.8 22.5 50.3 50.3 50.3z\" fill=\"#FFEA00\" /><path d=\"M178.3 807.4h603.4c27.8 0 50.3-22.5 50.3-50.3V256H128v501.1c0 27.8 22.5 50.3 50.3 50.3z\" fill=\"#FFFF8D\" /><path d=\"M960 515v384c0 35.3-28.7 64-64 64H128c-35.3 0-64-28.7-64-64V383.8c0-35.3 28.7-64 64-64h344.1c24.5 0 46.8 13.9 57.5 35.9l46.5 95.3H896c35.3 0 64 28.7 64 64z\" fill=\"#3D5AFE\" /><path d=\"M704 512c0-20.7-1.4-41.1-4.1-61H576.1l-46.5-95.3c-10.7-22-33.1-35.9-57.5-35.9H128c-35.3 0-64 28.7-64 64V899c0 6.7 1 13.2 3 19.3C124.4 945 188.5 960 256 960c247.4 0 448-200.6 448-448z\" fill=\"#536DFE\" /></svg>";
    private final String fileIcon = "<svg width=\"32px\" height=\"32px\" viewBox=\"0 -43.5 1111 1111\" class=\"icon\"  version=\"1.1\" xmlns=\"http://www.w3.org/2000/svg\"><path d=\"M672.914286 144.091429c-1.462857-0.731429 212.114286 196.022857 212.114285 196.022857V775.314286h87.771429v-452.022857s-264.777143-264.045714-266.24-264.777143H277.942857c-48.274286 0-87.771429 39.497143-87.771428 87.771428h87.771428s397.897143-0.731429 394.971429-2.194285z m-394.971429 711.68v-629.028572h-87.771428v629.028572c0 48.274286 39.497143 87.771429 87.771428 87.771428h607.085714c48.274286 0 87.771429-39.497143 87.771429-87.771428h-87.771429-607.085714z\" fill=\"#0C92F2\" /><path d=\"M365.714286 504.685714h424.228571v263.314286h-424.228571z\" fill=\"#A8C8E6\" /><path d=\"M365.714286 680.228571h424.228571v87.771429h-424.228571z\" fill=\"#61B6F2\" /><path d=\"M365.714286 504.685714h424.228571v87.771429h-424.228571z\" fill=\"#FC830A\" /><path d=\"M869.668571 345.234286l-12.434285-33.645715-2.925715 51.2 43.885715-40.96h-237.714286l43.885714 43.885715 0.731429-263.314286h-14.628572l-31.451428 30.72 210.651428 212.114286z m-161.645714-287.451429h-90.697143l-0.731428 351.085714h322.56l6.582857-111.908571-237.714286-239.177143z\" fill=\"#0C92F2\" /></svg>";

    /**
     * The port goes to NanoHTTPD, which does not listen until start() is called on the instance.
     */
    public MyWebServer(int port, File rootDir) {
        super(port);
        this.rootDir = rootDir;
    }

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();
        Map<String, String> parms = session.getParms();
        Log.d("MyWebServer", "Request URI: " + uri);

        // Only a POST to /upload, in any letter case, is an upload; a GET to /upload falls through
        // and is treated as a path under the root.
        if ("/upload".equalsIgnoreCase(uri) && Method.POST.equals(session.getMethod())) {
            return handleFileUpload(session);
        } else {
            // The URI is joined as a relative child, so "/" maps to rootDir itself and "/music" to
            // rootDir/music; any ".." segments are resolved later by isInsideRoot.
            File file = new File(rootDir, uri);

            try {
                // The root check comes before the existence check, so a path outside the root gets
                // 403 whether or not it exists.
                if (!isInsideRoot(file)) {
                    return newFixedLengthResponse(Response.Status.FORBIDDEN, MIME_PLAINTEXT, "Forbidden");
                }
            } catch (IOException e) {
                return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, "Internal Server Error");
            }

            if (!file.exists()) {
                Log.d("TAG",file.getName()+"1");
                return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "File not found");
            } else if (file.isDirectory()) {
                Log.d("TAG",file.getName()+"2");
                // The search parameter only affects directory listings; for files it is ignored.
                return listDirectory(uri, file, parms.get("search"));
            } else {
                try {
                    Log.d("TAG",file.getName()+"3");
                    // The MIME type comes from NanoHTTPD's extension table, and the chunked
                    // response streams the file without first reading its length.
                    return newChunkedResponse(Response.Status.OK, getMimeTypeForFile(file.getName()), new FileInputStream(file));
                } catch (IOException e) {
                    return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, "Internal Server Error");
                }
            }
        }
    }

    private Response handleFileUpload(IHTTPSession session) {
        Map<String, String> files = new HashMap<>();
        try {
            // parseBody stores each uploaded part in a temp file and puts that file's path into
            // the map under the form field name, which the listing's upload form sets to "file".
            session.parseBody(files);  // 解析上传的文件
        } catch (IOException | ResponseException e) {
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, NanoHTTPD.MIME_PLAINTEXT, "Internal Server Error");
        }
        String tempFilePath = files.get("file");
        if (tempFilePath != null) {
            File tempFile = new File(tempFilePath);
            // For a multipart file field, the parameter with the same name holds the file name the
            // client sent.
            String fileName = session.getParms().get("file");  // 获取上传的文件名
            File targetFile = new File(rootDir, fileName);  // 将文件保存到指定目录

            try {
                // The client-sent name may contain path segments such as "..", so the joined path
                // is checked only after it is built.
                if (!isInsideRoot(targetFile)) {
                    return newFixedLengthResponse(Response.Status.BAD_REQUEST, NanoHTTPD.MIME_PLAINTEXT, "Bad Request");
                }
            } catch (IOException e) {
                return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, NanoHTTPD.MIME_PLAINTEXT, "Internal Server Error");
            }

            // FileOutputStream replaces any existing file of the same name, and the copy runs
            // through an 8 KiB buffer until read returns -1.
            try (InputStream is = new FileInputStream(tempFile); OutputStream os = new FileOutputStream(targetFile)) {
                byte[] buffer = new byte[8192];
                int bytesRead;
                while ((bytesRead = is.read(buffer)) != -1) {
                    os.write(buffer, 0, bytesRead);
                }
            } catch (IOException e) {
                return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, NanoHTTPD.MIME_PLAINTEXT, "Internal Server Error");
            }

            // The alert tells the user the upload succeeded and to look for it on the home page,
            // then the script navigates to "/".
            String responseHtml = "<html><body><script>alert('文件上传成功，请在首页查找');window.location = '/';</script></body></html>";
            return newFixedLengthResponse(Response.Status.OK, "text/html", responseHtml);
        } else {
            // Reached when the body had no part named "file".
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, NanoHTTPD.MIME_PLAINTEXT, "Bad Request");
        }
    }


    /**
     * Both paths are made canonical, which resolves "." and ".." and symbolic links, so
     * rootDir/a/../../x resolves to a path outside the root and fails the check.
     */
    private boolean isInsideRoot(File file) throws IOException {
        String base = rootDir.getCanonicalPath();
        String path = file.getCanonicalPath();
        // The separator is appended so a sibling with a longer name does not pass: for root
        // /sdcard/share the prefix is /sdcard/share/, so /sdcard/shared/x is rejected while
        // /sdcard/share/x is accepted.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.equals(base) || path.startsWith(prefix);
    }

    /**
     * Builds the whole page in memory, with a style block, heading, search and upload forms, and
     * one table row per matching entry, and returns it as a fixed-length HTML response.
     */
    private Response listDirectory(String uri, File dir, String searchQuery) {
        StringBuilder response = new StringBuilder("<html><head><style>" + "body { font-family: Arial, sans-serif; text-align: center; }" + "table { margin-left: auto; margin-right: auto; border-collapse: collapse; width: 80%; }" + "th, td { border: 1px solid #ddd; padding: 8px; }" + "th { background-color: #f2f2f2; }" + "tr:nth-child(even) { background-color: #f9f9f9; }" + "tr:hover { background-color: #ddd; }" + "img { vertical-align: middle; margin-right: 10px; }" + "</style>");
        response.append("</head><body>");
        // HTML-encoding makes characters such as < in a path show as text instead of being read as
        // markup.
        response.append("<h1>Directory: " + TextUtils.htmlEncode(uri) + "</h1>");
        // 添加搜索表单
        response.append("<form action=\"/\" method=\"GET\" style=\"margin-bottom: 20px;\">").append("<input type=\"text\" name=\"search\" placeholder=\"Search...\">").append("<input type=\"submit\" value=\"Search\">").append("</form>")
                // 添加文件上传表单
                .append("<form action=\"/upload\" method=\"POST\" enctype=\"multipart/form-data\" style=\"margin-bottom: 20px;\">").append("<input type=\"file\" name=\"file\">").append("<input type=\"submit\" value=\"Upload\">").append("</form>");
        response.append("<table><tr><th>Name</th><th>Length</th><th>Type</th><th>Date</th></tr>");
        // 列出目录中的文件和文件夹
        File[] files = dir.listFiles();
        // listFiles returns null when the directory cannot be read, leaving only the table header.
        if (files != null) {
            for (File file : files) {
                // A case-insensitive substring match on the entry name; a null query lists every
                // entry, and only direct children are searched.
                if (searchQuery == null || file.getName().toLowerCase().contains(searchQuery.toLowerCase())) {
                    String name = file.getName();
                    // Adds a slash only when needed: uri "/music" with "a.mp3" gives
                    // "/music/a.mp3", and uri "/" gives "/a.mp3".
                    String nextUrl = uri + (uri.endsWith("/") ? "" : "/") + name;
                    String type = file.isDirectory() ? "Folder" : "File";
                    long length = file.length();
                    // The formatter uses the device's default time zone and locale and is created
                    // anew for each row.
                    String date = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(file.lastModified()));
                    // 设置图标
                    String icon = file.isDirectory() ? folderIcon : fileIcon;
                    // Folder links get a trailing slash so the next listing's uri ends in "/", and
                    // the Length cell stays empty for folders.
                    response.append("<tr>").append("<td><a href=\"").append(TextUtils.htmlEncode(nextUrl)).append(file.isDirectory() ? "/" : "").append("\">").append(icon).append(TextUtils.htmlEncode(name)).append("</a></td>").append("<td>").append(type.equals("File") ? length : "").append("</td>").append("<td>").append(type).append("</td>").append("<td>").append(date).append("</td>").append("</tr>");
                }
            }
        }
        response.append("</table></body></html>");
        return newFixedLengthResponse(Response.Status.OK, "text/html", response.toString());
    }

}
