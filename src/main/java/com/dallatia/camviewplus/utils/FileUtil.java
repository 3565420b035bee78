/*
 * Copies saved media into the shared gallery and builds URIs for sharing files. On API 29 (Q) and
 * later, a MediaStore row is inserted under Pictures or Movies and the file's bytes are streamed
 * into it. On older versions, the file is copied into a subfolder of the public Pictures or Movies
 * directory and MediaScannerConnection is asked to index the copy. Both routes are Observables
 * that emit one Boolean; nothing runs until subscription and no scheduler is set here, so the
 * subscribing thread does the file I/O. Only jpg counts as an image; on old versions every other
 * extension goes to the video side, and on new ones only mp4 does.
 */
package com.dallatia.camviewplus.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class FileUtil {

    private static String TAG = "FileUtil";
    /**
     * Lower-case extensions without the dot, as FileUtils.getFileExtension returns them; the
     * comparisons against these are case-sensitive, so "JPG" is not treated as an image.
     */
    public static final String IMG_FILE_FORMAT = "jpg";
    public static final String VIDEO_FILE_FORMAT = "mp4";
    public static final String IMG_FILE_SUFFIX = ".jpg";
    public static final String VIDEO_FILE_SUFFIX = ".mp4";

    public static Uri getShareFileUri(Context context, File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "com.bradalor.cirrus.fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * Adds one file under the name fileName. On API 29 and later, an extension other than jpg or
     * mp4 yields no MediaStore row, which ends the stream with an error rather than false, while a
     * failed copy into an inserted row emits false.
     */
    public static Observable<Boolean> addFileToGallery(Context context, String filePath, String fileName) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            return Observable.create(new ObservableOnSubscribe<Uri>() {
                @Override
                public void subscribe(ObservableEmitter<Uri> emitter) throws Exception {
                    String fileExtension = FileUtils.getFileExtension(filePath);
                    Uri uri = addFileToGalleryWithMediaStore(context, fileName, fileExtension);
                    if (uri != null) {
                        emitter.onNext(uri);
                        emitter.onComplete();
                    } else {
                        emitter.onError(new Exception("addFileToGalleryWithMediaStore"));
                    }
                }
            }).flatMap(new Function<Uri, ObservableSource<? extends Boolean>>() {
                @Override
                public ObservableSource<? extends Boolean> apply(Uri uri) {
                    return Observable.just(copyFileWithUri(context, filePath, uri));
                }
            });

        } else {
            return addFileToGalleryWithMediaScanner(context, filePath, fileName, FileUtils.getFileExtension(filePath));
        }
    }

    /**
     * Batch version where each array is {source path, gallery file name}. Entries whose source no
     * longer exists are dropped without affecting the result, and a single Boolean is emitted that
     * is true only when every remaining copy succeeded.
     */
    public static Observable<Boolean> addFileToGallery(Context context, List<String[]> list) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            return Observable.fromIterable(list)
                    .filter(new Predicate<String[]>() {
                        @Override
                        public boolean test(String[] strings) throws Exception {
                            return new File(strings[0]).exists();
                        }
                    })
                    .flatMap(new Function<String[], ObservableSource<? extends Boolean>>() {
                        @Override
                        public ObservableSource<? extends Boolean> apply(String[] strings) throws Exception {
                            String filePath = strings[0];
                            String fileExtension = FileUtils.getFileExtension(filePath);
                            // Here a null URI from an unsupported extension is not an error:
                            // copyFileWithUri turns it into false for this entry.
                            Uri uri = addFileToGalleryWithMediaStore(context, strings[1], fileExtension);
                            return Observable.just(copyFileWithUri(context, filePath, uri));
                        }
                    })
                    .toList()
                    .flatMapObservable(new Function<List<Boolean>, ObservableSource<? extends Boolean>>() {
                        @Override
                        public ObservableSource<? extends Boolean> apply(List<Boolean> booleans) throws Exception {
                            // Logical AND of the results: [true, false, true] gives false, and an
                            // empty list, when every source was missing, gives true.
                            for (Boolean b : booleans) {
                                if (!b) return Observable.just(false);
                            }
                            return Observable.just(true);
                        }
                    });
        } else {
            return addFileToGalleryWithMediaScanner(context, list);
        }
    }

    /**
     * Pre-Q batch route in two stages: every existing source is copied into the public folder
     * first, then all copies are scanned in one MediaScannerConnection call. A failed copy throws,
     * so the whole stream errors and no scan happens, even for copies already made.
     */
    private static Observable<Boolean> addFileToGalleryWithMediaScanner(Context context, List<String[]> list) {
        return Observable.fromIterable(list)
                .filter(new Predicate<String[]>() {
                    @Override
                    public boolean test(String[] strings) throws Exception {
                        return new File(strings[0]).exists();
                    }
                })
                .flatMap(new Function<String[], ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String[] strings) throws Exception {
                        // Targets are the public Pictures and Movies directories plus one fixed
                        // subfolder; createOrExistsDir leaves existing folders alone, so repeating
                        // it for each entry is harmless.
                        File imagePath = new File(PathUtils.getExternalPicturesPath(), "lorexcirrus");
                        File moviePath = new File(PathUtils.getExternalMoviesPath(), "lorexcirrus");
                        FileUtils.createOrExistsDir(imagePath);
                        FileUtils.createOrExistsDir(moviePath);
                        String srcFilePath = strings[0];
                        String fileFormat = FileUtils.getFileExtension(srcFilePath);
                        File dstFile;
                        // Only a jpg extension goes to the pictures folder; png, avi, mp4 and
                        // anything else land in the movies folder.
                        if (IMG_FILE_FORMAT.equals(fileFormat)) {
                            dstFile = new File(imagePath, strings[1]);
                        } else {
                            dstFile = new File(moviePath, strings[1]);
                        }
                        if (FileUtils.copy(new File(srcFilePath), dstFile)) {
                            return Observable.just(dstFile.getAbsolutePath());
                        }
                        throw new Exception("copyFile failed");
                    }
                })
                .toList()
                .flatMapObservable(new Function<List<String>, ObservableSource<? extends Boolean>>() {
                    @Override
                    public ObservableSource<? extends Boolean> apply(List<String> list) throws Exception {
                        // MIME types are built in the same order as the paths, since scanFile
                        // pairs the two arrays by index.
                        return Observable.fromIterable(list)
                                .map(new Function<String, String>() {
                                    @Override
                                    public String apply(String s) throws Exception {
                                        // The MIME type reuses the extension itself, e.g. a.jpg
                                        // gives image/jpg and b.mp4 gives video/mp4.
                                        String format = FileUtils.getFileExtension(s);
                                        if (IMG_FILE_FORMAT.equals(format)) {
                                            return "image/" + format;
                                        } else {
                                            return "video/" + format;
                                        }
                                    }
                                })
                                .toList()
                                .flatMapObservable(new Function<List<String>, ObservableSource<? extends Boolean>>() {
                                    @Override
                                    public ObservableSource<? extends Boolean> apply(List<String> list1) throws Exception {
                                        return Observable.create(new ObservableOnSubscribe<Boolean>() {
                                            @Override
                                            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                                                String[] filePath = new String[list.size()];
                                                String[] mimeTypes = new String[list1.size()];
                                                list.toArray(filePath);
                                                list1.toArray(mimeTypes);
                                                RSLog.e(TAG, "filePathList: %s", list.toString());
                                                RSLog.e(TAG, "fileTypes: %s", list1.toString());
                                                // scanFile calls back once per path, so with no
                                                // copies it would never call back; true is emitted
                                                // at once to let the stream finish.
                                                if (filePath.length == 0) {
                                                    emitter.onNext(true);
                                                    emitter.onComplete();
                                                    return;
                                                }
                                                MediaScannerConnection.scanFile(context, filePath, mimeTypes, new MediaScannerConnection.OnScanCompletedListener() {
                                                    @Override
                                                    public void onScanCompleted(String path, Uri uri) {
                                                        RSLog.e(TAG, "onScanCompleted, path: %s", path);
                                                        // Every copy succeeded, so true is emitted as
                                                        // on API 29. The first scanned path ends the
                                                        // stream; later ones are dropped.
                                                        emitter.onNext(true);
                                                        emitter.onComplete();
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });
                    }
                });
    }

    /**
     * Single-file pre-Q route: copies the source into the pictures folder for jpg or the movies
     * folder otherwise, reports a failed copy as an error, then scans the one copied path.
     */
    private static Observable<Boolean> addFileToGalleryWithMediaScanner(Context context, String filePath, String fileName, String fileExtension) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                File imagePath = new File(PathUtils.getExternalPicturesPath(), "lorexcirrus");
                File moviePath = new File(PathUtils.getExternalMoviesPath(), "lorexcirrus");
                FileUtils.createOrExistsDir(imagePath);
                FileUtils.createOrExistsDir(moviePath);
                File dstFile;
                if (IMG_FILE_FORMAT.equals(fileExtension)) {
                    dstFile = new File(imagePath, fileName);
                } else {
                    dstFile = new File(moviePath, fileName);
                }
                RSLog.i(TAG, "copyFile from [%s] to [%s]", filePath, dstFile.getAbsolutePath());
                if (FileUtils.copy(new File(filePath), dstFile)) {
                    emitter.onNext(dstFile.getAbsolutePath());
                    emitter.onComplete();
                } else {
                    emitter.onError(new Exception("copyFile failed"));
                }
            }
        }).flatMap(new Function<String, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(String s) throws Exception {
                // The scan is wrapped in its own Observable because its result arrives through the
                // scanner callback, not as a return value, so true is emitted from inside that
                // callback.
                return Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                        String[] paths = new String[1];
                        paths[0] = s;
                        String[] mimeTypes = new String[1];
                        // Built from the extension as in the batch route, e.g. mp4 gives
                        // video/mp4.
                        if (IMG_FILE_FORMAT.equals(fileExtension)) {
                            mimeTypes[0] = "image/" + fileExtension;
                        } else {
                            mimeTypes[0] = "video/" + fileExtension;
                        }
                        MediaScannerConnection.scanFile(context, paths, mimeTypes, new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                                // The copy succeeded, so true is emitted as on API 29.
                                emitter.onNext(true);
                                emitter.onComplete();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Routes by the exact extension: jpg to the images collection, mp4 to the video collection,
     * and anything else returns null, which the single-file caller turns into an error and the
     * batch caller into false.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private static Uri addFileToGalleryWithMediaStore(Context context, String fileName, String fileExtension) {
        if (IMG_FILE_FORMAT.equals(fileExtension)) {
            return addImagesToGalleryWithMediaStore(context, fileName);
        }
        if (VIDEO_FILE_FORMAT.equals(fileExtension)) {
            return addVideoToGalleryWithMediaStore(context, fileName);
        }
        return null;
    }

    /**
     * Inserts an empty image row named fileName under the shared Pictures directory with MIME type
     * image/jpeg and returns its content URI, or null if the resolver rejects the insert;
     * copyFileWithUri writes the bytes afterwards.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private static Uri addImagesToGalleryWithMediaStore(Context context, String fileName) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.Images.ImageColumns.DESCRIPTION, fileName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
    }

    /**
     * Same as the image insert, but with video/mp4, the Movies directory and the video collection.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private static Uri addVideoToGalleryWithMediaStore(Context context, String fileName) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.Video.VideoColumns.DESCRIPTION, fileName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
        return resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
    }

    /**
     * Streams the source file into the MediaStore row behind uri. Returns false for a null URI, a
     * resolver that gives no output stream, a missing source, a failed copy or any exception. The
     * output stream is opened before the source is checked.
     */
    private static boolean copyFileWithUri(Context context, String filePath, Uri uri) {
        if (uri == null) {
            return false;
        }
        ContentResolver resolver = context.getContentResolver();
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            outputStream = resolver.openOutputStream(uri);
            if (outputStream != null) {
                File srcFile = new File(filePath);
                if (srcFile.exists()) {
                    inputStream = new FileInputStream(srcFile);
                } else {
                    return false;
                }
            } else {
                return false;
            }
            // copyFileWithStream closes both streams before returning; the finally block below
            // covers the early returns and exceptions where it was never reached.
            boolean success = copyFileWithStream(outputStream, inputStream);
            if (success) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Copies until read returns -1, then reports true, flushing each chunk as it is written; any
     * IOException gives false. Both streams are closed on every exit, so the caller cannot reuse
     * them.
     */
    private static boolean copyFileWithStream(OutputStream outputStream, InputStream inputStream) {
        if (outputStream != null && inputStream != null) {
            try {
                byte[] buffer = new byte[1444];
                while (true) {
                    int len = inputStream.read(buffer);
                    if (len == -1) {
                        return true;
                    } else {
                        outputStream.write(buffer, 0, len);
                        outputStream.flush();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }
}
