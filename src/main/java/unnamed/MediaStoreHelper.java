/*
 * Looks up and creates rows in the shared Downloads and Images MediaStore collections through the
 * application's ContentResolver. Each lookup queries one collection, reads the row id from the
 * first column of the first result and appends it to that collection's URI. The get-or-insert
 * methods insert a new row from the caller's values only when the lookup finds nothing.
 * deleteDownload uses findDownload to get the row URI before deleting. The class needs API level
 * 29 (Android Q), the level at which the Downloads collection was added.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.Q)
public class MediaStoreHelper {

    /**
     * Collection URIs shared by all methods; row ids from query results are appended to these to
     * form row URIs.
     */
    private static final Uri downloadsUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
    private static final Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    /**
     * Returns the URI of an existing matching row if there is one; otherwise inserts a row built
     * from the four arguments and returns the insert's result.
     */
    public static Uri getOrInsertDownload(String fileName, String mimeType, String relativePath, String title) {
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();

        String[] projection = {  };
        String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] selectionArgs = {  };

        Uri contentUri = null;
        // The query can return a null cursor. Both a null cursor and an empty one leave contentUri
        // null, so the method goes on to insert.
        Cursor cursor = resolver.query(downloadsUri, projection, selection, selectionArgs, null);
        if (cursor != null && cursor.moveToFirst()) {
            // Only the first matching row is used; any further matches are ignored.
            long id = cursor.getLong(0);
            contentUri = ContentUris.withAppendedId(downloadsUri, id);

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + contentUri;
        }

        // The cursor is closed before any insert, so it is not held open while the new row is
        // written.
        if (cursor != null) {
            cursor.close();
        }

        // An existing row is returned unchanged, so these arguments are written only for new rows
        // and never update a row that already exists.
        if (contentUri != null) {
            return contentUri;
        }

        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mimeType);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), relativePath);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), title);

        // The insert's result is returned as is, with no check on it.
        contentUri = resolver.insert(downloadsUri, values);

        return contentUri;
    }

    /**
     * Runs the same lookup as getOrInsertDownload but never inserts; returns null when no row is
     * found.
     */
    public static Uri findDownload(String fileName) {
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();

        String[] projection = {  };
        String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] selectionArgs = {  };

        Uri contentUri = null;
        Cursor cursor = resolver.query(downloadsUri, projection, selection, selectionArgs, null);
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            contentUri = ContentUris.withAppendedId(downloadsUri, id);

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + contentUri;
        }

        if (cursor != null) {
            cursor.close();
        }

        return contentUri;
    }

    /**
     * Does nothing when no row is found. The delete targets the row-specific URI with no where
     * clause, so it removes only that one row.
     */
    public static void deleteDownload(String fileName) {
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();

        Uri contentUri = findDownload(fileName);
        if (contentUri != null) {
            resolver.delete(contentUri, null, null);
        }
    }

    /**
     * Image counterpart of getOrInsertDownload. It takes no title, and the fourth column gets a
     * fixed value instead of a caller argument.
     */
    public static Uri getOrInsertImage(String fileName, String mimeType, String relativePath) {
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();

        String[] projection = {  };
        String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] selectionArgs = {  };

        Uri contentUri = null;
        Cursor cursor = resolver.query(imagesUri, projection, selection, selectionArgs, null);
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            contentUri = ContentUris.withAppendedId(imagesUri, id);

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + contentUri;
        }

        if (cursor != null) {
            cursor.close();
        }

        if (contentUri != null) {
            return contentUri;
        }

        ContentValues values = new ContentValues();

        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mimeType);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), relativePath);
        // Fixed value for the fourth column; unlike the other three, it does not come from an
        // argument.
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        contentUri = resolver.insert(imagesUri, values);

        return contentUri;
    }

    /**
     * Image counterpart of findDownload; returns null when no row is found.
     */
    public static Uri findImage(String fileName) {
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();

        String[] projection = {  };
        String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] selectionArgs = {  };

        Uri contentUri = null;
        Cursor cursor = resolver.query(imagesUri, projection, selection, selectionArgs, null);
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            contentUri = ContentUris.withAppendedId(imagesUri, id);

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + contentUri;
        }

        if (cursor != null) {
            cursor.close();
        }

        return contentUri;
    }

}
