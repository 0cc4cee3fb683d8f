/*
 * Adapts one object to many callback and helper interfaces. Each constructor stores a `kind` tag
 * and a `target`, and each interface method casts `target` to the one type it needs, so calling a
 * method on an instance built by a non-matching constructor fails with ClassCastException. Only
 * refresh, reset and toString branch on `kind`; every other method relies on the cast alone. Two
 * static helpers sit beside the delegate behavior: createTables builds a WorkManager-style Room
 * schema, and validateSchema checks an opened database against that same schema, table by table.
 * recycle expects the ArrayDeque that the int constructor's default branch creates.
 */
package app.bridge;

import E1.l_2;

import E4.p_2;

import F0.a0_2;
import F0.b0_2;
import F0.t_2;
import F0.z0_2;

import J2.B_2;
import J2.J_2;

import app.remote.ui.ActionClickListener;
import app.remote.ui.TvAppViewHolder;
import ads.AdManager;
import app.evreren.AppsFragment;
import app.evreren.RemoteFragment;
import listeners.ActivityCallbacks;
import listeners.AppActionListener;
import listeners.DrawerListener;
import listeners.PurchaseFlowListener;
import models.AppEntry;
import app.ads.StringIds;
import app.ads.ViewIds;

import S.u_2;

import U1.r_2;

import Y2.A0_2;
import Y2.A1_2;
import Y2.Z_2;
import Y2.t0_2;
import Y2.v0_2;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.Toast;

import androidx.core.os.HandlerCompat;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.Ob;
import com.fenraren.activities.DevicePickerActivity;
import com.fenraren.helpers.AdsHelper;
import com.fenraren.helpers.ConnectionManager;
import com.fenraren.tvremote.MainActivity;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class TypedDelegate implements l_2, p_2, ListUpdateCallback, z0_2, I2.i_2, v2.b_2, PurchaseFlowListener, DrawerListener, AppActionListener, ActivityCallbacks, P.b_2, S.c_2, A1_2 {
  /**
   * Tag set by the constructor. The typed constructors fix it at 3, 17, 18, 20 or 27, fromString
   * uses 26, and the (Object, int) and (int) constructors take it from the caller. Only 2
   * (toString) and 14 (refresh, reset) change behavior.
   */
  public final int kind;
  /**
   * The single wrapped object. Its runtime type must match what the called method casts it to. It
   * is public and not final, so it can be reassigned after construction.
   */
  public Object target;

  /**
   * Leaves target null and does not store the boolean. Only methods that check target for null
   * (close, g) or never read it behave normally on such an instance.
   */
  public TypedDelegate(final int kind, boolean shouldRecycle) {
    this.kind = kind;
  }

  /**
   * Every statement uses IF NOT EXISTS, so running this on a database that already has the tables
   * changes nothing but the master-table row. SQLite resolves foreign-key targets when rows are
   * written, not at CREATE time, so Dependency may name WorkSpec before WorkSpec exists. With
   * foreign-key enforcement on, deleting or re-keying a WorkSpec row cascades to its dependencies,
   * tags, system id, names and progress.
   */
  public static void createTables(final SupportSQLiteDatabase db) {
    // The composite primary key forbids the same (work_spec_id, prerequisite_id) pair twice.
    // validateSchema expects these columns at key positions 1 and 2, in this order.
    db.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
    // Exactly three columns lack NOT NULL: input_merger_class_name, required_network_type and
    // content_uri_triggers. validateSchema marks exactly these three with notNull false.
    db.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
    db.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
    // long_value may be null, so a key can exist with no number stored.
    db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
    // Room reads identity_hash from this table on open and compares it with the hash it expects
    // for its schema.
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // INSERT OR REPLACE on the fixed id keeps exactly one row, however often this method runs.
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
  }

  /**
   * Checks the tables in a fixed order: Dependency, WorkSpec, WorkTag, SystemIdInfo, WorkName,
   * WorkProgress, Preference. It returns at the first mismatch, so one failure report names one
   * table. For each table it builds the expected TableInfo from columns, foreign keys and indices,
   * reads the live one with TableInfo.read and compares them with equals. These expectations must
   * track createTables statement for statement; a column, index or key changed in only one of the
   * two makes validation fail.
   */
  public static RoomOpenHelper.ValidationResult validateSchema(final SupportSQLiteDatabase db) {
    final HashMap<String, TableInfo.Column> _columnsDependency = new HashMap<String, TableInfo.Column>(2);
    // Column arguments are name, type affinity, notNull, primary-key position and default value.
    // Position counts from 1, and 0 means the column is not in the key. So Dependency's key is
    // work_spec_id first and prerequisite_id second, as in its CREATE TABLE.
    _columnsDependency.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDependency.put("prerequisite_id", new TableInfo.Column("prerequisite_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysDependency = new HashSet<TableInfo.ForeignKey>(2);
    // Both keys point at WorkSpec.id with CASCADE for update and delete, mirroring the two FOREIGN
    // KEY clauses in createTables. Held in a set, their order plays no part in the comparison.
    _foreignKeysDependency.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
    _foreignKeysDependency.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _indicesDependency = new HashSet<TableInfo.Index>(2);
    _indicesDependency.add(new TableInfo.Index("index_Dependency_work_spec_id", false, Arrays.asList("work_spec_id")));
    _indicesDependency.add(new TableInfo.Index("index_Dependency_prerequisite_id", false, Arrays.asList("prerequisite_id")));
    final TableInfo _infoDependency = new TableInfo("Dependency", _columnsDependency, _foreignKeysDependency, _indicesDependency);
    final TableInfo _existingDependency = TableInfo.read(db, "Dependency");
    if (! _infoDependency.equals(_existingDependency)) {
      // The message carries the expected description and then the found one, so a failed open
      // shows both side by side.
      return new RoomOpenHelper.ValidationResult(false, "Dependency(androidx.work.impl.model.Dependency).\n"
          + " Expected:\n" + _infoDependency + "\n"
          + " Found:\n" + _existingDependency);
    }
    // WorkSpec's 25 columns match the map's initial size. Only id sits in the key (position 1);
    // every other column uses position 0.
    final HashMap<String, TableInfo.Column> _columnsWorkSpec = new HashMap<String, TableInfo.Column>(25);
    _columnsWorkSpec.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsWorkSpec.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsWorkSpec.put("worker_class_name", new TableInfo.Column("worker_class_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // Marked nullable because the SQL column lacks NOT NULL. A notNull flag that disagrees with
    // createTables fails the equals check.
    _columnsWorkSpec.put("input_merger_class_name", new TableInfo.Column("input_merger_class_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsWorkSpec.put("input", new TableInfo.Column("input", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsWorkSpec.put("output", new TableInfo.Column("output", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsWorkSpec.put("initial_delay", new TableInfo.Column("initial_delay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsWorkSpec.put("interval_duration", new TableInfo.Column("interval_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsWorkSpec.put("flex_duration", new TableInfo.Column("flex_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsWorkSpec.put("run_attempt_count", new TableInfo.Column("run_attempt_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsWorkSpec.put("backoff_policy", new TableInfo.Column("backoff_policy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsWorkSpec.put("backoff_delay_duration", new TableInfo.Column("backoff_delay_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsWorkSpec.put("period_start_time", new TableInfo.Column("period_start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsWorkSpec.put("minimum_retention_duration", new TableInfo.Column("minimum_retention_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsWorkSpec.put("schedule_requested_at", new TableInfo.Column("schedule_requested_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsWorkSpec.put("run_in_foreground", new TableInfo.Column("run_in_foreground", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsWorkSpec.put("out_of_quota_policy", new TableInfo.Column("out_of_quota_policy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // Also nullable in SQL, unlike the other INTEGER constraint columns.
    _columnsWorkSpec.put("required_network_type", new TableInfo.Column("required_network_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsWorkSpec.put("requires_charging", new TableInfo.Column("requires_charging", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsWorkSpec.put("requires_device_idle", new TableInfo.Column("requires_device_idle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsWorkSpec.put("requires_battery_not_low", new TableInfo.Column("requires_battery_not_low", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsWorkSpec.put("requires_storage_not_low", new TableInfo.Column("requires_storage_not_low", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsWorkSpec.put("trigger_content_update_delay", new TableInfo.Column("trigger_content_update_delay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsWorkSpec.put("trigger_max_content_delay", new TableInfo.Column("trigger_max_content_delay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsWorkSpec.put("content_uri_triggers", new TableInfo.Column("content_uri_triggers", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // WorkSpec references no other table. An empty set is still passed so it can be compared
    // against the live table's empty foreign-key set.
    final HashSet<TableInfo.ForeignKey> _foreignKeysWorkSpec = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesWorkSpec = new HashSet<TableInfo.Index>(2);
    _indicesWorkSpec.add(new TableInfo.Index("index_WorkSpec_schedule_requested_at", false, Arrays.asList("schedule_requested_at")));
    _indicesWorkSpec.add(new TableInfo.Index("index_WorkSpec_period_start_time", false, Arrays.asList("period_start_time")));
    final TableInfo _infoWorkSpec = new TableInfo("WorkSpec", _columnsWorkSpec, _foreignKeysWorkSpec, _indicesWorkSpec);
    final TableInfo _existingWorkSpec = TableInfo.read(db, "WorkSpec");
    if (! _infoWorkSpec.equals(_existingWorkSpec)) {
      return new RoomOpenHelper.ValidationResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n"
          + " Expected:\n" + _infoWorkSpec + "\n"
          + " Found:\n" + _existingWorkSpec);
    }
    final HashMap<String, TableInfo.Column> _columnsWorkTag = new HashMap<String, TableInfo.Column>(2);
    _columnsWorkTag.put("tag", new TableInfo.Column("tag", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsWorkTag.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysWorkTag = new HashSet<TableInfo.ForeignKey>(1);
    _foreignKeysWorkTag.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _indicesWorkTag = new HashSet<TableInfo.Index>(1);
    _indicesWorkTag.add(new TableInfo.Index("index_WorkTag_work_spec_id", false, Arrays.asList("work_spec_id")));
    final TableInfo _infoWorkTag = new TableInfo("WorkTag", _columnsWorkTag, _foreignKeysWorkTag, _indicesWorkTag);
    final TableInfo _existingWorkTag = TableInfo.read(db, "WorkTag");
    if (! _infoWorkTag.equals(_existingWorkTag)) {
      return new RoomOpenHelper.ValidationResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n"
          + " Expected:\n" + _infoWorkTag + "\n"
          + " Found:\n" + _existingWorkTag);
    }
    final HashMap<String, TableInfo.Column> _columnsSystemIdInfo = new HashMap<String, TableInfo.Column>(2);
    _columnsSystemIdInfo.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSystemIdInfo.put("system_id", new TableInfo.Column("system_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSystemIdInfo = new HashSet<TableInfo.ForeignKey>(1);
    _foreignKeysSystemIdInfo.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
    // SystemIdInfo has no CREATE INDEX statement, so the expected index set stays empty; its
    // single key column is covered by the primary key.
    final HashSet<TableInfo.Index> _indicesSystemIdInfo = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoSystemIdInfo = new TableInfo("SystemIdInfo", _columnsSystemIdInfo, _foreignKeysSystemIdInfo, _indicesSystemIdInfo);
    final TableInfo _existingSystemIdInfo = TableInfo.read(db, "SystemIdInfo");
    if (! _infoSystemIdInfo.equals(_existingSystemIdInfo)) {
      return new RoomOpenHelper.ValidationResult(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n"
          + " Expected:\n" + _infoSystemIdInfo + "\n"
          + " Found:\n" + _existingSystemIdInfo);
    }
    final HashMap<String, TableInfo.Column> _columnsWorkName = new HashMap<String, TableInfo.Column>(2);
    _columnsWorkName.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsWorkName.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysWorkName = new HashSet<TableInfo.ForeignKey>(1);
    _foreignKeysWorkName.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _indicesWorkName = new HashSet<TableInfo.Index>(1);
    _indicesWorkName.add(new TableInfo.Index("index_WorkName_work_spec_id", false, Arrays.asList("work_spec_id")));
    final TableInfo _infoWorkName = new TableInfo("WorkName", _columnsWorkName, _foreignKeysWorkName, _indicesWorkName);
    final TableInfo _existingWorkName = TableInfo.read(db, "WorkName");
    if (! _infoWorkName.equals(_existingWorkName)) {
      return new RoomOpenHelper.ValidationResult(false, "WorkName(androidx.work.impl.model.WorkName).\n"
          + " Expected:\n" + _infoWorkName + "\n"
          + " Found:\n" + _existingWorkName);
    }
    final HashMap<String, TableInfo.Column> _columnsWorkProgress = new HashMap<String, TableInfo.Column>(2);
    _columnsWorkProgress.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsWorkProgress.put("progress", new TableInfo.Column("progress", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysWorkProgress = new HashSet<TableInfo.ForeignKey>(1);
    _foreignKeysWorkProgress.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _indicesWorkProgress = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoWorkProgress = new TableInfo("WorkProgress", _columnsWorkProgress, _foreignKeysWorkProgress, _indicesWorkProgress);
    final TableInfo _existingWorkProgress = TableInfo.read(db, "WorkProgress");
    if (! _infoWorkProgress.equals(_existingWorkProgress)) {
      return new RoomOpenHelper.ValidationResult(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n"
          + " Expected:\n" + _infoWorkProgress + "\n"
          + " Found:\n" + _existingWorkProgress);
    }
    // key is the whole primary key; long_value is nullable, matching the Preference table in
    // createTables.
    final HashMap<String, TableInfo.Column> _columnsPreference = new HashMap<String, TableInfo.Column>(2);
    _columnsPreference.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPreference.put("long_value", new TableInfo.Column("long_value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysPreference = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesPreference = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoPreference = new TableInfo("Preference", _columnsPreference, _foreignKeysPreference, _indicesPreference);
    final TableInfo _existingPreference = TableInfo.read(db, "Preference");
    if (! _infoPreference.equals(_existingPreference)) {
      return new RoomOpenHelper.ValidationResult(false, "Preference(androidx.work.impl.model.Preference).\n"
          + " Expected:\n" + _infoPreference + "\n"
          + " Found:\n" + _existingPreference);
    }
    // Reached only when all seven tables matched. A success result carries no message.
    return new RoomOpenHelper.ValidationResult(true, null);
  }

  /**
   * Only a string of length exactly 1 is decoded: the first test rules out null and "", and the
   * second rules out anything longer. "A" becomes v0_2.b('A'), while "AB", "" and null all give
   * t0_2.UNINITIALIZED. The result is wrapped with kind 26.
   */
  public static TypedDelegate fromString(final String dbValue) {
    t0_2 value = !TextUtils.isEmpty(dbValue) && dbValue.length() <= 1 ? v0_2.b(dbValue.charAt(0)) : t0_2.UNINITIALIZED;
    return new TypedDelegate(value, 26);
  }

  @Override
  public int A(View view) {
    // The cast and getClass on target throw NullPointerException when target is null, before any
    // layout math runs.
    final b0_2 layoutParams = (b0_2) view.getLayoutParams();
    ((a0_2) target).getClass();
    // Extends the bottom edge by the b.bottom value held in the layout params and then by the
    // bottom margin. For example, bottom 100, b.bottom 4 and bottomMargin 8 give 112.
    return view.getBottom() + ((b0_2) view.getLayoutParams()).b.bottom + layoutParams.bottomMargin;
  }

  @Override
  public void B(int linkMode) {
    // Needs the ContentInfo.Builder made by the ClipData constructor (kind 18). m and y change the
    // same builder, and values set after build do not reach a result that was already built.
    J_2.z((ContentInfo.Builder) target, linkMode);
  }

  /**
   * General form used by fromString and by callers needing a tag the typed constructors do not
   * set. Nothing here checks that target suits the methods called later.
   */
  public TypedDelegate(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public void sendSessionEvent(C4.I_2 event) {
    // The factory is fetched from target on every send, not kept between calls.
    R1.e_2 transportFactory = (R1.e_2) ((t4.b_2) target).get();
    // The event goes to the transport named FIREBASE_APPQUALITY_SESSION with "json" encoding,
    // wrapped in R1.a_2 together with R1.c_2.DEFAULT, with C4.k_2 built around this delegate as
    // transformer.
    R1.b_2 encoding = new R1.b_2("json");
    C4.k_2 transformer = new C4.k_2(this, 0);
    ((r_2) transportFactory).a("FIREBASE_APPQUALITY_SESSION", encoding, transformer).a(new R1.a_2(event, R1.c_2.DEFAULT), new A4.b_2(18));
  }

  /**
   * Only a view that is attached to a parent is set to View.GONE. target.a(0) runs either way.
   */
  public void hideView(final View view) {
    if (view.getParent() != null) {
      view.setVisibility(View.GONE);
    }
    ((F3.i_2) target).a(0);
  }

  public TypedDelegate(final Z_2 firstParty) {
    kind = 27;
    // firstParty passes through B_2.h before it is stored, and kind is fixed at 27 rather than
    // passed in.
    B_2.h(firstParty);
    target = firstParty;
  }

  /**
   * Clears b and c before pooling, so an idle pooled object keeps no references from its last use.
   * synchronized guards the ArrayDeque, which has no locking of its own, against concurrent
   * recycle calls on this delegate. The pool grows without bound; nothing here limits how many
   * objects it keeps.
   */
  public synchronized void recycle(o1.c_2 enforcement) {
    enforcement.b = null;
    enforcement.c = null;
    final ArrayDeque<o1.c_2> pool = (ArrayDeque<o1.c_2>) target;
    pool.offer(enforcement);
  }

  @Override
  public void goBack() {
    AppsFragment fragment = (AppsFragment) target;
    // requireActivity throws IllegalStateException when the fragment is not attached, so a
    // callback arriving after detach does nothing.
    if (fragment.isAdded()) {
      fragment.requireActivity().onBackPressed();
    }
  }

  @Override
  public void refresh() {
    // With kind 14 this only clears the ad-showing flag. Any other kind treats target as a
    // RemoteFragment and calls connect with its activity, an empty string and the fragment itself,
    // exactly as update does.
    switch (kind) {
      case 14:
        AdsHelper.setAdShowing(false);
        break;
      default:
        RemoteFragment fragment = (RemoteFragment) target;
        ConnectionManager.instance.connect(fragment.getActivity(), "", fragment);
    }
  }

  @Override
  public void close() {
    ContentProviderClient contentProviderClient = (ContentProviderClient) target;
    // target is null when acquireUnstableContentProviderClient found no provider for the URI;
    // close then does nothing.
    if (contentProviderClient != null) {
      contentProviderClient.release();
    }
  }

  @Override
  public void e0(String origin, String name, Bundle params) {
    // Only an empty or null origin is accepted. params are logged under origin "auto" and event
    // "_err", stamped with the current wall-clock time, and the name argument is not used. Any
    // non-empty origin throws IllegalStateException.
    if (TextUtils.isEmpty(origin)) {
      ((A0_2) target).H("auto", "_err", params, true, true, System.currentTimeMillis());
    } else {
      throw new IllegalStateException("Unexpected call on client side");
    }
  }

  @Override
  public Boolean d() {
    Bundle bundle = (Bundle) target;
    // containsKey lets callers tell an unset key (null) from a stored false; getBoolean alone
    // would return false for both. h and q follow the same pattern.
    return bundle.containsKey("firebase_sessions_enabled") ? bundle.getBoolean("firebase_sessions_enabled") : null;
  }

  @Override
  public Double h() {
    Bundle bundle = (Bundle) target;
    return bundle.containsKey("firebase_sessions_sampling_rate") ? bundle.getDouble("firebase_sessions_sampling_rate") : null;
  }

  @Override
  public m5.a_2 q() {
    Bundle bundle = (Bundle) target;
    if (! bundle.containsKey("firebase_sessions_sessions_restart_timeout")) {
      return null;
    }
    // Meta-data holds the timeout as whole seconds in an int. toDuration turns, for example, 1800
    // into a 30-minute duration, which m5.a_2 then wraps. A missing key yields null rather than a
    // zero duration.
    long seconds = DurationKt.toDuration(bundle.getInt("firebase_sessions_sessions_restart_timeout"), DurationUnit.SECONDS);

    m5.a_2 timeout = new m5.a_2(seconds);
    return timeout;
  }

  @Override
  public void onStart() {
  }

  /**
   * GET_META_DATA asks for the manifest meta-data. An application without any gets Bundle.EMPTY, so
   * the getters above never see a null bundle.
   */
  public TypedDelegate(final Context context) {
    kind = 3;
    try {
      Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
      if (metaData == null) {
        metaData = Bundle.EMPTY;
      }
      target = metaData;
    } catch (PackageManager.NameNotFoundException thrown) {
      // NameNotFoundException here means the package named by this context's own getPackageName
      // was not found. It leaves unchecked through sneakyThrow, so the constructor declares no
      // throws clause.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public Cursor g(Uri uri, String[] array, String[] selectionArgs) {
    ContentProviderClient contentProviderClient = (ContentProviderClient) target;
    // A missing client (no provider for the URI) yields null instead of a cursor, so every caller
    // must null-check the result.
    if (contentProviderClient == null) {
      return null;
    }
    try {
      // Uses the fixed selection "query = ?", whose placeholder is filled from selectionArgs; sort
      // order and cancellation signal are null. A RemoteException, raised when the provider's
      // process fails during the call, is logged and also becomes null.
      return contentProviderClient.query(uri, array, "query = ?", selectionArgs, null,null);
    } catch (RemoteException thrown) {
      Log.w("FontsProvider", "Unable to query the content provider", thrown);
      return null;
    }
  }

  @Override
  public View u(int n) {
    // u and x forward straight to target, which must be the same a0_2 that A and p cast to.
    return ((a0_2) target).u(n);
  }

  @Override
  public int x() {
    return ((a0_2) target).G();
  }

  @Override
  public void onFailure() {
    ActionClickListener listener = (ActionClickListener) target;
    // host must be a MainActivity and payload an AppEntry, or the casts throw. The toast names the
    // app by its title and uses the long duration.
    Toast.makeText((MainActivity) listener.host, "Error in Opening " + ((AppEntry) listener.payload).title + " app!", Toast.LENGTH_LONG).show();
  }

  public TypedDelegate(final Context context, final Uri uri) {
    kind = 17;
    // An unstable client lets this process survive the provider's process dying. It may be null,
    // which close and g both allow for.
    target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
  }

  @Override
  public void runOnUi() {
    // The flag is set before the null-activity check, so it stays true even when the method
    // returns early without notifying anything.
    AdsHelper.setAdShowing(true);
    AdManager adManager = (AdManager) target;
    Activity activity = (Activity) adManager.host.activity;
    if (activity == null) {
      return;
    }
    // MainActivity gets onAdShown on the calling thread. The t_2 task then goes through
    // runOnUiThread, which runs it at once when already on the UI thread and posts it otherwise.
    if (activity instanceof MainActivity) {
      ((MainActivity) activity).onAdShown();
    }
    ((Activity) adManager.host.activity).runOnUiThread(new t_2(this, 10));
  }

  @Override
  public void update() {
    RemoteFragment fragment = (RemoteFragment) target;
    // Unlike refresh, this reconnects whatever kind is.
    ConnectionManager.instance.connect(fragment.getActivity(), "", fragment);
  }

  @Override
  public void reset() {
    // With kind 14 only the ad flag is cleared; otherwise the wifi-check text is shown as a long
    // toast.
    switch (kind) {
      case 14:
        AdsHelper.setAdShowing(false);
        break;
      default:
        RemoteFragment fragment = (RemoteFragment) target;
        try {
          // getResources throws IllegalStateException once the fragment is detached, and the empty
          // catch turns that into showing nothing.
          Toast.makeText(fragment.getActivity(), fragment.getResources().getString(StringIds.check_wifi_side_menu), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
        }
      }
  }

  @Override
  public String toString() {
    switch (kind) {
      // Only kind 2 appends target, labelled as fragment.
      case 2:
        return super.toString() + "{fragment=" + target + "}";
      default:
        return super.toString();
    }
  }

  @Override
  public int l() {
    return ((a0_2) target).o - ((a0_2) target).D();
  }

  @Override
  public void n(Ob nativeAd) {
    // When the activity is destroyed, finishing or being recreated for a configuration change, the
    // ad is not shown and nativeAd.a.z() is called on it instead.
    if (!((DevicePickerActivity)target).isDestroyed() && !((DevicePickerActivity)target).isFinishing() && !((DevicePickerActivity)target).isChangingConfigurations()) {
      boolean isLoading = false;
      try {
        // If this check throws RemoteException, isLoading stays false and the ad is shown.
        isLoading = ((DevicePickerActivity)target).nativeAdLoader.b.g();
      } catch (RemoteException e) {
        q2.h_2.h("Failed to check if ad is loading.", e);
      }
      // While the loader reports it is still loading, adLoaded becomes true and the template turns
      // INVISIBLE, which keeps its layout space. Otherwise adLoaded is false and the template
      // turns VISIBLE with a new Q1.a_2 styles object and this ad.
      if (isLoading){
        ((DevicePickerActivity)target).adLoaded = true;
        // The template is looked up by ViewIds.native_template only on first need and cached on
        // the activity for later calls.
        if (((DevicePickerActivity)target).adTemplate == null) ((DevicePickerActivity)target).adTemplate = (TemplateView) ((DevicePickerActivity)target).findViewById(ViewIds.native_template);
        ((DevicePickerActivity)target).adTemplate.setVisibility(View.INVISIBLE);
      }else{
        ((DevicePickerActivity)target).adLoaded = false;
        Q1.a_2 styles = new Q1.a_2();
        if (((DevicePickerActivity)target).adTemplate == null) ((DevicePickerActivity)target).adTemplate = (TemplateView) ((DevicePickerActivity)target).findViewById(ViewIds.native_template);
        ((DevicePickerActivity)target).adTemplate.setVisibility(View.VISIBLE);
        ((DevicePickerActivity)target).adTemplate.setStyles(styles);
        ((DevicePickerActivity)target).adTemplate.setNativeAd(nativeAd);
      }
    } else {
      try {
        nativeAd.a.z();
      } catch (RemoteException e) {
        q2.h_2.e("", e);
      }
    }
  }

  @Override
  public void o(H2.c_2 remoteController, b3.g_2 session) {
    try {
      T2.a_2 remoteControllerProxy = (L2.a_2) ((L2.d_2) remoteController).t();
      Parcel parcel = Parcel.obtain();
      // Writes the call by hand: the interface token, then a 0 or 1 presence flag, then the
      // Parcelable itself when present. This is the layout an AIDL stub reads for a nullable
      // Parcelable argument.
      parcel.writeInterfaceToken(remoteControllerProxy.v);
      int n = T2.b_2.a;
      Parcelable data = (J2.n_2) target;
      if (data == null) {
        parcel.writeInt(0);
      } else {
        parcel.writeInt(1);
        data.writeToParcel(parcel, 0);
      }
      try {
        // A one-way call has no reply parcel and does not wait for the remote side.
        remoteControllerProxy.u.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
      } finally {
        // Recycling in finally returns the parcel to the pool even when transact throws.
        parcel.recycle();
      }

      // session is completed only after transact returned. A failure skips this and reaches the
      // catch below.
      session.a((Void) null);
    } catch (Throwable thrown) {
      // Any Throwable, the checked RemoteException included, leaves unchecked through sneakyThrow,
      // so this interface method needs no throws clause.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public int p(View view) {
    final b0_2 layoutParams = (b0_2) view.getLayoutParams();
    ((a0_2) target).getClass();
    // Mirrors A upward: the top edge moves up by b.top and then by the top margin. For example,
    // top 50, b.top 4 and topMargin 8 give 38.
    return view.getTop() - ((b0_2) view.getLayoutParams()).b.top - layoutParams.topMargin;
  }

  /** The TV refused to open the app; onFailure, from the error listener, has told the user. */
  @Override
  public void onAuthRequired() {
  }

  /** The TV refused a key: pairing again goes through the device picker, as in update. */
  @Override
  public void onUnauthorized() {
    update();
  }

  @Override
  public void onBadRequest() {
  }

  @Override
  public void onSuccess() {
    // Reaches the view holder's listener through ActionClickListener.source, which must be a
    // TvAppViewHolder. With no listener set, a successful open does nothing further.
    AppActionListener listener = ((TvAppViewHolder) ((ActionClickListener) target).source).actionListener;
    if (listener != null) {
      listener.goBack();
    }
  }

  /**
   * The four ListUpdateCallback methods hand positions and counts straight to the adapter in
   * target, so a diff result applied here notifies only the changed ranges. Here first is the
   * start position, second the item count, and payload passes through untouched.
   */
  @Override
  public void onChanged(int first, int second, Object payload) {
    ((RecyclerView.Adapter) target).notifyItemRangeChanged(first, second, payload);
  }

  @Override
  public Object r(Continuation<? super Unit> continuation) {
    // Returns Unit at once and never touches the continuation, so a suspending caller goes on
    // without suspending.
    return Unit.INSTANCE;
  }

  @Override
  public void onInserted(int first, int second) {
    ((RecyclerView.Adapter) target).notifyItemRangeInserted(first, second);
  }

  @Override
  public void m(Bundle extras) {
    J_2.B((ContentInfo.Builder) target, extras);
  }

  @Override
  public void onRemoved(int first, int second) {
    ((RecyclerView.Adapter) target).notifyItemRangeRemoved(first, second);
  }

  /**
   * first is the item's old position and second its new one.
   */
  @Override
  public void onMoved(int first, int second) {
    ((RecyclerView.Adapter) target).notifyItemMoved(first, second);
  }

  @Override
  public void toggleApp(AppEntry appEntry) {
    AppsFragment fragment = (AppsFragment) target;
    ArrayList newList = AdsHelper.getFavoriteApps();
    // Membership is decided by package name through getFavoritePackages, while the edits use
    // remove and add on the AppEntry itself. Those removals therefore depend on AppEntry equality.
    if (AdsHelper.getFavoritePackages().contains(appEntry.packageName)) {
      newList.remove(appEntry);
      fragment.displayedApps.remove(appEntry);
      Log.d("AppsFragment", "removing app " + appEntry.toString());
    } else {
      newList.add(appEntry);
      fragment.displayedApps.add(appEntry);
      Log.d("AppsFragment", "adding app " + appEntry.toString());
    }
    // The new list is saved before the adapters refresh. Both adapters get notifyDataSetChanged
    // because one toggle changes two lists.
    AdsHelper.saveFavoriteApps(newList);

    fragment.favoriteAppsAdapter.notifyDataSetChanged();
    fragment.appsAdapter.notifyDataSetChanged();
  }

  public TypedDelegate(ClipData clipData, int clipCompat) {
    kind = 18;
    // J_2.p builds the ContentInfo.Builder that B, m, y and build all cast target to.
    target = J_2.p(clipData, clipCompat);
  }

  @Override
  public void y(Uri uri) {
      J_2.A((ContentInfo.Builder) target, uri);
  }

  public TypedDelegate(final View view) {
    kind = 20;
    // On API 30 (R) and later, the u_2 compat object keeps the view in its w field; earlier
    // versions get an A4.d_2 instead. Both branches keep kind 20.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      u_2 compat = new u_2(view, 17);
      compat.w = view;
      target = compat;
    } else {
      target = new A4.d_2(view, 17);
    }
  }

  public TypedDelegate(final WindowInsetsController insetsController) {
    kind = 20;
    // Starts from a null view and stores the controller in x, for callers that already hold a
    // WindowInsetsController.
    final u_2 compat = new u_2((View) null, 17);
    compat.x = insetsController;
    target = compat;
  }

  @Override
  public S.f_2 build() {
    // Each call wraps the builder's current result in A4.d_2 and then in S.f_2, so a second call
    // yields a new object from whatever the builder holds then.
    return new S.f_2(new A4.d_2(((ContentInfo.Builder) target).build()));
  }

  public TypedDelegate(int i) {
    kind = i;
    switch (i) {
      case 8:
        // kind 8 holds an empty ArrayList.
        target = new ArrayList();
        break;
      case 23:
        // asynchronous handler on the main looper; the hidden constructor is used before API 28
        final Looper mainLooper = Looper.getMainLooper();
        Handler mainHandler;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          // createAsync gives a handler whose messages are not held back by synchronization
          // barriers in the main queue.
          mainHandler = HandlerCompat.createAsync(mainLooper);
        } else {
          try {
            // Reflects on the Handler(Looper, Callback, boolean) constructor, passing no callback
            // and true for the asynchronous flag.
            mainHandler = (Handler) Handler.class
                .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                .newInstance(mainLooper, null, Boolean.TRUE);
          } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
            // If the constructor cannot be reached, a plain synchronous main-looper handler is
            // used, so posting still works but without the async flag.
            mainHandler = new Handler(mainLooper);
          } catch (InvocationTargetException e) {
            // The constructor itself threw. Its cause is rethrown unchanged when it is a
            // RuntimeException or Error, and wrapped in RuntimeException otherwise.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
              throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
              throw (Error) cause;
            }
            throw new RuntimeException(cause);
          }
        }
        target = mainHandler;
        break;
      default:
        final char[] chars = L1.n_2.a;
        // Any other kind gets an empty ArrayDeque, the pool that recycle feeds.
        target = new ArrayDeque<>(0);
    }
  }

  // rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so it checks nothing and the original exception is
    // thrown unchanged. The RuntimeException return type lets callers write throw sneakyThrow(...)
    // where the compiler needs a throw.
    throw (T) thrown;
  }
}
