// Stand-in for Forge's LazyOptional: a capability value made on first use, that can be invalidated.
package net.minecraftforge.common.util;

import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class LazyOptional<T> {
	private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
	private final Supplier<? extends T> supplier;
	private T value;
	private boolean resolved;
	private boolean valid = true;

	private LazyOptional(Supplier<? extends T> supplier) {
		this.supplier = supplier;
	}

	public static <T> LazyOptional<T> of(Supplier<T> supplier) {
		return supplier == null ? empty() : new LazyOptional<>(supplier);
	}

	@SuppressWarnings("unchecked")
	public static <T> LazyOptional<T> empty() {
		return (LazyOptional<T>) EMPTY;
	}

	@SuppressWarnings("unchecked")
	public <X> LazyOptional<X> cast() {
		return (LazyOptional<X>) this;
	}

	private T getValue() {
		if (!valid || supplier == null)
			return null;
		if (!resolved) {
			// A null result is cached as absent, where Forge throws; Forge also resolves under a
			// lock.
			value = supplier.get();
			resolved = true;
		}
		return value;
	}

	public boolean isPresent() {
		return getValue() != null;
	}

	public Optional<T> resolve() {
		return Optional.ofNullable(getValue());
	}

	public void ifPresent(Consumer<? super T> consumer) {
		T v = getValue();
		if (v != null)
			consumer.accept(v);
	}

	public <U> Optional<U> map(Function<? super T, ? extends U> mapper) {
		return resolve().map(mapper);
	}

	public T orElse(T other) {
		T v = getValue();
		return v != null ? v : other;
	}

	public T orElseGet(Supplier<? extends T> other) {
		T v = getValue();
		return v != null ? v : other.get();
	}

	public T orElseThrow() {
		T v = getValue();
		if (v == null)
			throw new NoSuchElementException("No value present");
		return v;
	}

	public <X extends Throwable> T orElseThrow(Supplier<? extends X> exceptionSupplier) throws X {
		T v = getValue();
		if (v == null)
			throw exceptionSupplier.get();
		return v;
	}

	public void invalidate() {
		// Only clears the flag; Forge also notifies listeners added by addListener, which this
		// stub lacks.
		if (this != EMPTY)
			valid = false;
	}
}
