/*
 * Collection over the values of one of two map types, chosen by kind: 0 casts backing to MapTable
 * and any other value casts it to MapBase. Size, contains and clear go straight to the map,
 * removals change the map in place, and add throws for both kinds.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class CollectionView extends AbstractCollection
		implements Collection, Collection2 {
  public final byte kind;
  public final Object backing;

public  CollectionView(Object backing, byte kind) { 
	  this.kind =kind;
	  this.backing =backing; 
  }
/**
 * kind 0 iterates with a MapEntryIterator; any other kind gets a SplitIterator over eight
 * MapCursor factories.
 */
public final Iterator iterator() { if(kind==0) {
    final MapTable table = (MapTable) backing;
return new MapEntryIterator(table,  (byte) 2);
}


else {
	final MapBase tab = (MapBase) backing;
           CursorFactory[] factories = new CursorFactory[8];
           for (int i = 0; i < 8; ++i) {
               factories[i] = new MapCursor((byte) 2);
           }
   return new SplitIterator(tab, factories);
}
	
}
public final int size() {
	byte kind2 = this.kind;
	if(kind2==0) {
		return ((MapTable) backing).count ;
	}
	else {
	return ((MapBase) backing).count;
}}



public final boolean contains(final Object element) {byte kind2 = this.kind;
if(kind2==0) {
	return  ((MapTable) backing).containsValue(element);	
}
else {
return  ((MapBase) backing).containsValue(element);
}	
	}

public final void clear() {
byte kind2 = this.kind;
if(kind2==0) {
	((MapTable) backing).clear();
}
else {
((MapBase) backing).clear();
}	
	}

public boolean isEmpty() {
if(this.kind==0) {
	return  ((MapTable) backing).isEmpty();	
}


// For other kinds AbstractCollection answers from size(), which reads MapBase.count.
return  super.isEmpty();
}

 
public   boolean remove(Object element) {
	// Other kinds use AbstractCollection's removal through the iterator. For kind 0 checkMutable
	// runs first, and then only the single entry at the index found by indexOfValue is removed.
	if(this.kind!=0) {
return super.remove(element) ;}

final MapTable tab = ((MapTable) backing);
tab.checkMutable();
  
   final  int i = tab.indexOfValue(element);
   if (i < 0) {
        return false;
    }
    
    tab.removeAt(i);
    return true;
    
 
}
 

public   boolean addAll(Collection elements) {
	if(this.kind==0) {
 throw new UnsupportedOperationException();}
    
	 
// AbstractCollection.addAll calls add, which throws on the first element; an empty argument
// returns false instead.
return super.addAll(elements);}
 


public  boolean retainAll(Collection elements) {
	// For kind 0 checkMutable runs before any iteration, so it applies even when nothing would be
	// removed.
	if(this.kind==0) {
((MapTable) backing).checkMutable();
       return super.retainAll(elements);}
    
	 
return super.retainAll(elements);
}
    
 
public  boolean removeAll(Collection elements) {
	if(this.kind==0) {
((MapTable) backing).checkMutable();
       return super.removeAll(elements);}
    
	 
return super.removeAll(elements);
}

public final boolean add(Object element) {
	if(this.kind==0) {
 throw new UnsupportedOperationException();}
    
	 
throw new UnsupportedOperationException();
}
}
