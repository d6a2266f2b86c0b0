// Stand-in for the service factory library's MetaFactory: registers factories per service and extension, and hands out one instance each.
package net.landeza.anoprise.metafactory;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class MetaFactory{

	private record Key(Class<?> pattern, Extension extension){
	}

	private static final ConcurrentMap<Key, ServiceFactory<?>> factories = new ConcurrentHashMap<>();
	private static final ConcurrentMap<Key, Object> instances = new ConcurrentHashMap<>();

	private MetaFactory(){
	}

	/**
	 * The factory class is instantiated with its no-arg constructor when the instance is first needed.
	 */
	public static <T extends Service> void addFactoryClass(Class<T> pattern, Extension extension, Class<? extends ServiceFactory<T>> factoryClass){
		addFactory(new Key(pattern, extension), () -> {
			try{
				return factoryClass.getDeclaredConstructor().newInstance().create();
			}catch(ReflectiveOperationException e){
				throw new IllegalStateException("Can't instantiate factory " + factoryClass.getName(), e);
			}
		});
	}

	public static <T extends Service> void createOnTheFlyFactory(Class<T> pattern, Extension extension, T instance){
		addFactory(new Key(pattern, extension), () -> instance);
	}

	/**
	 * A newly registered factory replaces the old one and its instance.
	 */
	private static void addFactory(Key key, ServiceFactory<?> factory){
		factories.put(key, factory);
		instances.remove(key);
	}

	public static <T extends Service> T get(Class<T> pattern, Extension extension) throws FactoryNotFoundException{
		Key key = new Key(pattern, extension);
		Object instance = instances.get(key);
		if (instance == null){
			ServiceFactory<?> factory = factories.get(key);
			if (factory == null)
				throw new FactoryNotFoundException("No factory for " + pattern.getName() + " with extension " + extension);
			Object created = factory.create();
			instance = instances.putIfAbsent(key, created);
			if (instance == null)
				instance = created;
		}
		return pattern.cast(instance);
	}
}
