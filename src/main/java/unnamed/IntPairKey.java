/*
 * Value key made of columns, rows and a PairSpec. resolve ignores its context and copies the three
 * fields into a new IntPairResolved.
 */
package unnamed;

public final class IntPairKey implements Resolvable {
   public final int columns;
   public final int rows;
   public final PairSpec spec;

   public IntPairKey(int columns, int rows, PairSpec spec) {
	  super();
	  this.columns = columns;
	  this.rows = rows;
	  this.spec = spec;
   }

   @Override
public final boolean equals(Object other) {
	  if (other instanceof IntPairKey) {
		 IntPairKey that = (IntPairKey)other;
		 return that.columns == this.columns && that.rows == this.rows && Objects2.areEqual(that.spec, this.spec);
	  } else {
		 return false;
	  }
   }

   @Override
public final int hashCode() {
	  // spec is mixed in between columns and rows. For example, columns 2, rows 3 and a spec hash
	  // of 5 give (2*31+5)*31+3 = 2080.
	  return ((this.columns * 31 + this.spec.hashCode()) * 31 + this.rows);
   }

   @Override
   public final Resolved resolve(ResolveContext cache) {
	  int rows = this.rows;
	  PairSpec spec = this.spec;
	  int columns = this.columns;
	  return new IntPairResolved(columns, rows, spec);
   }
}
