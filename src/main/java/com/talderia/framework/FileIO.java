package com.talderia.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Files by their path on the external storage. */
public interface FileIO {
	public InputStream readFile(String file) throws IOException;

	public OutputStream writeFile(String file) throws IOException;
}
