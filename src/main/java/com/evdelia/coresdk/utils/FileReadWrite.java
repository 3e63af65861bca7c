/*
 * Stores objects as Gson JSON in files under the app's private files directory and reads such
 * files back as a single string. The path is built from the files directory of the CoreSDK context
 * plus the given file name.
 */
package com.evdelia.coresdk.utils;

import com.evdelia.coresdk.CoreSDK;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileReadWrite {

    private FileReadWrite() {
    }

    public static void saveDataInToFile(Object object, String fileName) throws IOException {
        final String filePath = CoreSDK.getInstance().getContext().getFilesDir().getPath() + "/" + fileName;
        File file = new File(filePath);
        // Opening without append truncates an existing file, so each save replaces the earlier
        // content.
        FileOutputStream fos = new FileOutputStream(file);
        String json = new Gson().toJson(object);
        try {
            fos.write(json.getBytes());
            fos.flush();
        } finally {
            fos.close();
        }
    }

    public static String getDataFromFile(String fileName) {
        try {
            final String filePath = CoreSDK.getInstance().getContext().getFilesDir().getPath() + "/" + fileName;
            File file = new File(filePath);
            //init fileInputStream
            FileInputStream fileInputStream = new FileInputStream(file);
            StringBuilder stringBuilder = new StringBuilder();
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String line;

            //read till end of the file.
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            fileInputStream.close();
            bufferedReader.close();
            return stringBuilder.toString();
        } catch (IOException e) {
            // A missing file raises FileNotFoundException, which is an IOException, so that case
            // also returns null.
            return null;
        }
    }

}
