package app.dispatch;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dragselect.ItemBinder;
import app.video.FacebookVideoParser;

import backends.ContextFactory;
import backends.RegistryFactory;

import com.talvelor.applock.intruder.IntruderHomeActivity;
import com.talvelor.applock.intruder.adapter.IntruderSelfAdapter;

import di.CachingProvider;
import di.ValueFactory;

import model.IntruderItem;

import scheduling.SchedulerFactory;
import scheduling.WorkSchedulerFactory;

import store.EventStoreFactory;
import store.PackageNameFactory;
import store.SchemaFactory;

import tasks.DeleteTask;

import transport.ExecutorModule;
import transport.RuntimeFactory;
import transport.TransportComponent;

import upload.InitializerFactory;
import upload.UploaderFactory;

public final class IntruderComponentFactory implements ItemBinder {
  /**
   * A Context for buildComponent and an IntruderSelfAdapter for bind.
   */
  public Object owner;

  public TransportComponent buildComponent() {
    Context context = (Context) owner;
    // Fails at once with "android.content.Context must be set" when no context was given.
    if (context == null) {
      throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
    }
    TransportComponent component = new TransportComponent();
    // Order matters. Each factory reads provider fields as it is built, so assigning one later
    // would hand null to its users.
    component.executorProvider = CachingProvider.of(ExecutorModule.ExecutorFactory.INSTANCE);
    component.contextProvider = new ValueFactory(context);
    component.registryProvider = CachingProvider.of(
        new RegistryFactory(component.contextProvider, new ContextFactory(component.contextProvider)));
    component.schemaProvider = new SchemaFactory(component.contextProvider);
    // This one event store provider fills several argument slots below, and every slot gets the
    // same provider.
    component.eventStoreProvider = CachingProvider.of(new EventStoreFactory(component.schemaProvider,
        CachingProvider.of(new PackageNameFactory(component.contextProvider))));
    // One scheduler instance is shared by the scheduler, uploader and initializer factories.
    WorkSchedulerFactory workScheduler =
        new WorkSchedulerFactory(component.contextProvider, component.eventStoreProvider, new DeleteTask(1));
    component.runtimeProvider = CachingProvider.of(new RuntimeFactory(
        new SchedulerFactory(component.executorProvider, component.registryProvider, workScheduler,
            component.eventStoreProvider, component.eventStoreProvider),
        new UploaderFactory(component.contextProvider, component.registryProvider, component.eventStoreProvider,
            workScheduler, component.executorProvider, component.eventStoreProvider,
            component.eventStoreProvider),
        new InitializerFactory(component.executorProvider, component.eventStoreProvider, workScheduler,
            component.eventStoreProvider)));
    return component;
  }

  @Override
  public void bind(ConstraintLayout view, Object data, int position) {
    // The cast rejects data that is not an IntruderItem even though the item is otherwise unused.
    // The view is unused.
    IntruderItem item = (IntruderItem) data;
    FacebookVideoParser listener = ((IntruderSelfAdapter) owner).selectionListener;
    // Same as a long click: with no selection listener nothing happens.
    if (listener == null) {
      return;
    }
    IntruderHomeActivity activity = (IntruderHomeActivity) listener.host;
    activity.dragSelectHelper.startDragSelection(position);
    activity.setEditMode(true);
  }
}
