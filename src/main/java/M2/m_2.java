package M2;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The name R8 gave Room's RoomDatabase in the code. The databases extend it and build themselves
 * through its builder, a_2.
 */
public abstract class m_2 extends RoomDatabase {

    /** RoomDatabase.Builder under its R8 names: j allows queries on the main thread, c() lets a
     * version change rebuild the tables, b() builds the database. */
    public static class a_2<T extends RoomDatabase> {

        private final RoomDatabase.Builder<T> builder;

        public boolean j;

        public a_2(Context context, Class<T> klass, String name) {
            builder = Room.databaseBuilder(context, klass, name);
        }

        public a_2<T> c() {
            builder.fallbackToDestructiveMigration();
            return this;
        }

        public T b() {
            if (j) {
                builder.allowMainThreadQueries();
            }
            return builder.build();
        }
    }
}
