/*
 * Lazily builds one Room StatDatabase for each process and hands it, or its StatDao, to callers.
 * The file name is a decoded prefix plus the process name after two decoded regex replacements.
 * getDatabase uses double-checked locking on a volatile instance. statDao2 goes through
 * getDatabase.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.repository.StatDatabase;

public class StatDatabaseHolder {

    /**
     * volatile makes a fully built holder visible to threads that skip the synchronized block.
     */
    private static volatile StatDatabaseHolder instance;

    private final StatDatabase database;


    private StatDatabaseHolder() {
        Context context = ModuleRegistry.getModule(DeviceInfo.class).getContext();
        String processName = PackageUtils.getProcessName(context);
        // A null process name falls back to the package name, so the replaceAll calls below never
        // receive null.
        if (processName == null) {
            processName = context.getPackageName();
        }
        String sanitizedName = processName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        String namePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        database = Room.databaseBuilder(context, StatDatabase.class, namePrefix + sanitizedName)
                .build();
    }

    public static StatDatabase getDatabase() {
        long l = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (StatDatabaseHolder.class) {
                    if (instance == null) {
                        instance = new StatDatabaseHolder();
                    }
                }
            } catch (Throwable e) {
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1709535520034L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        StatDatabase statDatabase = instance.database;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709535520034L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statDatabase;
    }
    public static StatDao statDao2(){
        long l = System.currentTimeMillis();
        StatDao statDao = getDatabase().statDao();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709535520034L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statDao;
    }
}
