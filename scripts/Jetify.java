/*
 * Rewrites class files in place so that references to the old Android support library name the
 * AndroidX and Material classes instead. main collects every .class file below the directory in
 * the first argument, and rewrite parses only each file's constant pool, passing every UTF-8 entry
 * through map. The entry count and order stay the same, so indexes elsewhere in the file stay
 * valid. A file where no entry changed is left untouched.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Build step: SmartRefreshLayout's AARs on Maven Central are compiled against the old support
 * library. As Android's Jetifier does in an app build, this rewrites the support-library class
 * names in their class files to the AndroidX classes that the app uses.
 * Usage: java scripts/Jetify.java DIR (every .class below DIR is rewritten in place).
 */
public class Jetify {
    /**
     * Pairs apply in order as plain substring replacements, so a prefix pair also renames every
     * class below it. The ViewPager pair must stay before the android/support/v4/view/ prefix, or
     * ViewPager would first become androidx/core/view/ViewPager.
     */
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws IOException {
        List<Path> files;
        // The paths are collected first, so the walk's stream is closed before any file is
        // written.
        try (Stream<Path> s = Files.walk(Paths.get(args[0]))) {
            files = s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path f : files) {
            byte[] in = Files.readAllBytes(f);
            byte[] out = rewrite(in);
            if (out != null) Files.write(f, out);
        }
    }

    static String map(String s) {
        // Strings without the support prefix skip the nine replacements.
        if (!s.contains("android/support/")) return s;
        for (String[] m : MAP) s = s.replace(m[0], m[1]);
        return s;
    }

    /** Rewrites the constant pool's UTF-8 entries; returns null when nothing changed. */
    static byte[] rewrite(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Copies the magic number and the minor and major versions, then the pool count. The pool
        // holds count - 1 slots, numbered from 1.
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1:
                    // readUTF and writeUTF use the same two-byte length and modified UTF-8 as
                    // class-file UTF-8 entries, so a renamed entry gets its new length.
                    String s = in.readUTF();
                    String m = map(s);
                    changed |= !m.equals(s);
                    out.writeUTF(m);
                    break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt());
                    break;
                case 5: case 6:
                    out.writeLong(in.readLong());
                    // Long and double constants take two pool slots.
                    i++;
                    break;
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                default:
                    throw new IOException("constant pool tag " + tag);
            }
        }
        if (!changed) return null;
        // The rest of the file refers to pool entries by index, not by byte offset, so it is
        // copied as it is.
        in.transferTo(out);
        out.flush();
        return bytes.toByteArray();
    }
}
