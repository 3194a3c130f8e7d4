/*
 * The file-backed container of the db4o stand-in (see Db4o).
 */
package com.db4o;

import com.db4o.ext.ExtObjectContainer;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

class FileObjectContainer implements ExtObjectContainer {
	private final File file;
	private final Gson gson = new Gson();
	private List<Object> objects = new ArrayList<Object>();
	private boolean closed;

	FileObjectContainer(String path) {
		file = new File(path);
		objects = read();
	}

	private List<Object> read() {
		List<Object> result = new ArrayList<Object>();
		if (!file.exists()) {
			return result;
		}
		try {
			String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
			for (JsonElement e : JsonParser.parseString(text).getAsJsonArray()) {
				JsonObject entry = e.getAsJsonObject();
				Class<?> type = Class.forName(entry.get("class").getAsString());
				result.add(gson.fromJson(entry.get("object"), type));
			}
		} catch (Exception e) {
			throw new IllegalStateException("unreadable database file " + file, e);
		}
		return result;
	}

	private void write(File target) {
		JsonArray array = new JsonArray();
		for (Object o : objects) {
			JsonObject entry = new JsonObject();
			entry.addProperty("class", o.getClass().getName());
			entry.add("object", gson.toJsonTree(o));
			array.add(entry);
		}
		try {
			Files.write(target.toPath(), array.toString().getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new IllegalStateException("cannot write " + target, e);
		}
	}

	private int indexOf(Object obj) {
		for (int i = 0; i < objects.size(); i++) {
			if (objects.get(i) == obj) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public void store(Object obj) {
		// Nothing checks closed here, so a closed container still stores; db4o throws
		// DatabaseClosedException on calls to a closed container.
		if (indexOf(obj) < 0) {
			objects.add(obj);
		}
	}

	@Override
	public void delete(Object obj) {
		int i = indexOf(obj);
		if (i >= 0) {
			objects.remove(i);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> List<T> queryByExample(Object template) {
		List<T> result = new ArrayList<T>();
		for (Object o : objects) {
			if (template.getClass().isInstance(o) && matches(template, o)) {
				result.add((T) o);
			}
		}
		return result;
	}

	/** A field of the template takes part when it is set: not null, zero or false. */
	private static boolean matches(Object template, Object candidate) {
		for (Class<?> c = template.getClass(); c != null; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())) {
					continue;
				}
				f.setAccessible(true);
				try {
					Object wanted = f.get(template);
					if (wanted == null || wanted.equals(0) || wanted.equals(0L) || wanted.equals(0.0)
							|| wanted.equals(0.0f) || Boolean.FALSE.equals(wanted)) {
						continue;
					}
					if (!wanted.equals(f.get(candidate))) {
						return false;
					}
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return true;
	}

	@Override
	public void commit() {
		write(file);
	}

	@Override
	public void rollback() {
		// Fresh instances are read from the file, so objects the caller still holds drop out of
		// the store; db4o keeps the same instances and leaves their fields as they were.
		objects = read();
	}

	@Override
	public boolean close() {
		if (closed) {
			return false;
		}
		commit();
		closed = true;
		return true;
	}

	@Override
	public ExtObjectContainer ext() {
		return this;
	}

	@Override
	public boolean isClosed() {
		return closed;
	}

	@Override
	public void backup(String path) {
		write(new File(path));
	}
}
