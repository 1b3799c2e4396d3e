/*
 * Opens files by a path relative to the external storage root and returns raw streams the caller
 * must close; a missing or unusable file surfaces as an IOException.
 */
package com.talderia.framework.implementation;

import android.os.Environment;

import com.talderia.framework.FileIO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AndroidFileIO implements FileIO {

	@Override
	public InputStream readFile(String file) throws IOException {
		return new FileInputStream(new File(Environment.getExternalStorageDirectory(), file));
	}

	@Override
	public OutputStream writeFile(String file) throws IOException {
		// Without append mode, an existing file is truncated.
		return new FileOutputStream(new File(Environment.getExternalStorageDirectory(), file));
	}
}
