/*
 * Turns an image Uri into a File by reading the filesystem path the media store holds for it. A
 * "file" Uri has its decoded path matched against the DATA column of external images, while a
 * "content" Uri is queried directly for its own DATA column. Any other scheme, or no path found,
 * yields null.
 */
package com.selvilio.soft.witapp.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class FileUtil {

    /**
     * 根据 Uri 获取对应的文件
     */
    public static File getFileByUri(Uri uri, Context activity){
        String path=null;
        // A file-scheme Uri with a null encoded path falls through to returning null.
        if("file".equals(uri.getScheme())){   //getEncodedPath() 可能为 null，需要单独处理
            path=uri.getEncodedPath();
            if(path!=null){
                path= Uri.decode(path);
                ContentResolver cr =  activity.getContentResolver();
                // Builds the selection clause DATA=?, so the path is passed as a bound argument
                // instead of being pasted into the query.
                StringBuffer buff = new StringBuffer();
                buff.append("(")
                        .append(MediaStore.Images.ImageColumns.DATA)
                        .append("=")
                        .append("?")
                        .append(")");
                Cursor cur = cr.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID,MediaStore.Images.ImageColumns.DATA},
                        buff.toString(),
                        new String[]{path},
                        null
                );
                int index=0;
                int dataIdx=0;
                // Each matching row overwrites index and path, so the last row wins; with no rows,
                // index stays 0 and path keeps the decoded Uri path.
                for(cur.moveToFirst();!cur.isAfterLast();cur.moveToNext()){
                    // The inner assignment first stores the column position, then index is
                    // overwritten with that row's _ID value.
                    index=cur.getInt(index= cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                    dataIdx= cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    path=cur.getString(dataIdx);
                }
                cur.close();
                if(index==0){
                    //do nothing
                }else{
                    // The content Uri built from the row id is only printed, never returned.
                    Uri u=Uri.parse("content://media/external/images/media/"+index);
                    System.out.println("temp uri is :"+u);
                }
            }
            if(path!=null){
                return new File(path);
            }
        }else if("content".equals(uri.getScheme())){
            String[] proj={MediaStore.Images.Media.DATA};
            Cursor cursor= activity.getContentResolver().query(uri,proj,null,null,null);
            // Only the first row's DATA value is used; an empty cursor leaves path null, so null
            // is returned.
            if(cursor.moveToFirst()){
                int columnIndex=cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                path=cursor.getString(columnIndex);

            }
            cursor.close();
            if(path!=null){
                return new File(path);
            }
        }
        return null;
    }
}
