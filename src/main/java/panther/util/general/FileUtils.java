/*
 * Static helpers that copy, move, delete and list files and directories. All copying goes through
 * IOUtils.copy, which closes both streams when it finishes. Recursive copy, delete and listing
 * only follow entries that isProperSubDirectory accepts, meaning directories whose parent File
 * equals the directory being listed. Moves try File.renameTo first and fall back to copying. The
 * listing helpers filter a directory's entries and then sort them with one of the two shared
 * comparators at the end of the class.
 */
package panther.util.general;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FileUtils
{
	public static void appendToFile(File file, String string) throws Exception
	{
		// The FileWriter is opened in append mode, and IOUtils.copy closes it, so each call opens
		// and closes the file once.
		IOUtils.copy(new StringReader(string), new FileWriter(file, true));
	}
	
	public static void copyDirectory(File source, File destParent) throws Exception
	{
		// Example: copying /a/src into /b creates /b/src and then fills it.
		File dest = new File(destParent, source.getName());
		dest.mkdirs();
		copyDirectoryContents(source, dest);
	}
	
	public static void copyDirectoryContents(File source, File dest) throws Exception
	{
		// If source is not a readable directory, listFiles returns null and the loop throws
		// NullPointerException.
		File[] sourceFiles = source.listFiles();
		for(int fileN = 0; fileN < sourceFiles.length; ++fileN)
		{
			File sourceFile = sourceFiles[fileN];
			File destFile = new File(dest, sourceFile.getName());
			// Entries that are neither plain files nor proper subdirectories are skipped.
			if(sourceFile.isFile())
			{
				copyFile(sourceFile, destFile);
			}
			else if(isProperSubDirectory(sourceFile, source))
			{	
				// copyDirectory appends the directory name itself
				copyDirectory(sourceFile, dest);
			}
		}
	}
	
	public static void copyFile(File source, File dest) throws Exception
	{
		copyFile(source, dest, true);
	}
	
	public static void copyFile(File source, File dest, boolean makeParents) throws Exception
	{
		if(makeParents)
		{
			// The parents must exist before FileOutputStream opens dest, because it cannot create
			// missing directories.
			mkParentDirs(dest);
		}
		
		IOUtils.copy(new FileInputStream(source), new FileOutputStream(dest));
	}
	
	public static boolean deleteDirectory(File dir) throws Exception
	{
		// A path that does not exist counts as already deleted.
		if(!dir.exists())
		{
			return true;
		}
		if(dir.isFile())
		{
			throw new Error("FileUtils.deleteDirectory called on file " + dir.getCanonicalPath());
		}
		// The directory itself is deleted only after every child is gone, because File.delete
		// fails on a non-empty directory.
		boolean deletedSuccessfully = deleteDirectoryContents(dir);
		if(deletedSuccessfully)
		{
			deletedSuccessfully = dir.delete();
		}
		return deletedSuccessfully;
	}
	
	public static boolean deleteDirectoryContents(File dir) throws Exception
	{
		boolean allDeleted = true;
		File[] files = dir.listFiles();
		// The loop keeps going after a failed delete, so as much as possible is removed, and the
		// result is false if any delete failed.
		for(int fileN = 0; fileN < files.length; ++fileN)
		{
			File file = files[fileN];
			if(file.isFile())
			{
				boolean deleted = file.delete();
				if(!deleted)
				{
					allDeleted = false;
				}
			}
			else if(isProperSubDirectory(file, dir))
			{
				boolean deleted = deleteDirectory(file);
				if(!deleted)
				{
					allDeleted = false;
				}
			}
		}
		return allDeleted;
	}
	
	public static List<File> getContentsInModificationDateOrder(File dir) throws Exception
	{
		return getContentsInOrder(dir, MODIFICATION_DATE_COMPARATOR);
	}
	
	public static List<File> getContentsInNameOrder(File dir) throws Exception
	{
		return getContentsInOrder(dir, NAME_COMPARATOR);
	}
	
	/**
	 * Files and proper subdirectories are sorted together in a single list.
	 */
	public static List<File> getContentsInOrder(File dir, Comparator comparator) throws Exception
	{
		List<File> result = new ArrayList<File>();
		File[] files = dir.listFiles();
		for(int fileN = 0; fileN < files.length; ++fileN)
		{
			File file = files[fileN];
			if(file.isFile() 
				|| isProperSubDirectory(file, dir))
			{
				result.add(file);
			}
		}
		Collections.sort(result, comparator);
		return result;
	}
	
	public static List<File> getFilesInModificationDateOrder(File dir) throws Exception
	{
		return getFilesInOrder(dir, MODIFICATION_DATE_COMPARATOR);
	}
	
	public static List<File> getFilesInNameOrder(File dir) throws Exception
	{
		return getFilesInOrder(dir, NAME_COMPARATOR);
	}
	
	public static List<File> getFilesInOrder(File dir, Comparator comparator) throws Exception
	{
		List<File> result = new ArrayList<File>();
		File[] files = dir.listFiles();
		for(int fileN = 0; fileN < files.length; ++fileN)
		{
			File file = files[fileN];
			if(file.isFile())
			{
				result.add(file);
			}
		}
		Collections.sort(result, comparator);
		return result;
	}
	
	public static List<File> getSubDirectoriesInModificationDateOrder(File dir) throws Exception
	{
		return getSubDirectoriesInOrder(dir, MODIFICATION_DATE_COMPARATOR);
	}
	
	public static List<File> getSubDirectoriesInNameOrder(File dir) throws Exception
	{
		return getSubDirectoriesInOrder(dir, NAME_COMPARATOR);
	}
	
	public static List<File> getSubDirectoriesInOrder(File dir, Comparator comparator) throws Exception
	{
		List<File> result = new ArrayList<File>();
		File[] files = dir.listFiles();
		for(int fileN = 0; fileN < files.length; ++fileN)
		{
			File file = files[fileN];
			if(isProperSubDirectory(file, dir))
			{
				result.add(file);
			}
		}
		Collections.sort(result, comparator);
		return result;
	}
	
	public static boolean isProperSubDirectory(File dir, File parent)
	{
		// The comparison uses File.equals on paths as given, not canonical paths. A child obtained
		// from parent.listFiles has the parent's path as its parent, so the match holds.
		File dirParent = dir.getParentFile();
		return dir.isDirectory()
			&& (dirParent != null) && dirParent.equals(parent);
	}
	
	public static void mkParentDirs(File file) throws Exception
	{
		File parent = file.getParentFile();
		if(parent != null)
		{
			parent.mkdirs();
		}
	}
	
	public static File moveDirectory(File source, File dest) throws Exception
	{
		boolean renamed = false;
		try
		{
			// renameTo can return false, for example across file systems. Throwables are passed to
			// ErrorUtils.check and the copy fallback then runs.
			renamed = source.renameTo(dest);
		}
		catch(Throwable e)
		{
			ErrorUtils.check(e);
		}
		
		if(!renamed)
		{
			// Rename failed. Just copy it instead.
			dest.mkdirs();
			// An existing dest is emptied first, so no stale entries stay mixed with the copy. On
			// this path the source tree is left in place.
			deleteDirectoryContents(dest);
			copyDirectoryContents(source, dest);
		}
		
		return dest;
	}
	
	public static File moveFile(File source, File dest) throws Exception
	{
		boolean renamed = false;
		try
		{
			renamed = source.renameTo(dest);
		}
		catch(Throwable e)
		{
			ErrorUtils.check(e);
		}
		
		if(!renamed)
		{
			// Rename failed. Just copy it instead.
			mkParentDirs(dest);
			copyFile(source, dest);
			// The delete result is not checked, so the source may remain after a successful copy.
			source.delete();	
		}
		
		return dest;
	}
	
	public static File moveFileToDirectory(File file, File destDir) throws Exception
	{
		// The file keeps its own name inside destDir.
		File dest = new File(destDir, file.getName());
		return moveFile(file, dest);
	}
	
	public static String readFileAsString(File file) throws Exception
	{
		StringWriter buf = new StringWriter();
		// FileReader decodes with the platform default charset.
		IOUtils.copy(new FileReader(file), buf);
		return buf.toString();
	}
	
	public static void writeFile(File file, String string) throws Exception
	{
		IOUtils.copy(new StringReader(string), new FileWriter(file));
	}
	
	/**
	 * Sorts oldest first. It uses < and > rather than subtracting the two long timestamps.
	 */
	public static final Comparator<File> MODIFICATION_DATE_COMPARATOR = new Comparator<File>()
	{
		public int compare(File f1, File f2)
		{
			if(f1.lastModified() < f2.lastModified())
			{
				return -1;
			}
			else if(f1.lastModified() > f2.lastModified())
			{
				return 1;
			}
			else
			{
				return 0;
			}
		}
		
		@Override
		public boolean equals(Object obj)
		{
			return false;
		}
	};
	
	public static final Comparator<File> NAME_COMPARATOR = new Comparator<File>()
	{
		public int compare(File f1, File f2)
		{
			// String.compareTo is case-sensitive and compares UTF-16 code units, so "B" sorts
			// before "a".
			return f1.getName().compareTo(f2.getName());
		}
		
		@Override
		public boolean equals(Object obj)
		{
			return false;
		}
	};
}
