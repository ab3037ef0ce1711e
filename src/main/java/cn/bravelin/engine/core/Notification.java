package cn.bravelin.engine.core;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Static event bus keyed by an int type. Handlers stay registered until they are removed or
 * clearAll is called.
 */
public class Notification
{
	
	// Variables
	
	private static Hashtable<Integer, ArrayList<IHandler>> m_handlerDict = new Hashtable(); 
	
	// Public Methods
	
	public static void addListener( int p_type, IHandler p_handler )
	{
		ArrayList<IHandler> l_handles = m_handlerDict.get( p_type );
		if(null == l_handles)
		{
			l_handles = new ArrayList<IHandler>();
			m_handlerDict.put( p_type,l_handles );
		}
		
		// A handler already present is ignored. New handlers go to the front of the list.
		if ( -1 == l_handles.indexOf( p_handler ) )
			l_handles.add( 0, p_handler );
		
		
	}
	
    public static void removeListener( int p_type, IHandler p_handler )
    {
    	ArrayList<IHandler> l_handles = m_handlerDict.get( p_type );
    	
		if(null==l_handles) return;
		
		if( l_handles.size() > 0 )
		{
			l_handles.remove( p_handler );
			// An empty list is dropped, so the type has no entry at all.
			if( l_handles.size() == 0 )
				m_handlerDict.remove( p_type );
		}
	}
	
	public static void send( int p_type )
	{
		send( p_type, null );
	}
	
	public static void send( int p_type, Object p_data )
	{
		ArrayList<IHandler> l_handles = m_handlerDict.get( p_type );
		if(null == l_handles) 
			return;
		
		// Walking from the end runs handlers in the order they were added. After each handler the
		// walk goes on below its current place, so one that adds or removes listeners during send
		// does not cause others to be skipped.
		for ( int i = l_handles.size() - 1; i >= 0; i-- )
		{
			IHandler l_handler = l_handles.get( i );
			l_handler.handle( p_type, p_data );
			int l_index = l_handles.indexOf( l_handler );
			if ( l_index >= 0 ) i = l_index;
		}
	}
	
	public static void clearAll()
	{
		m_handlerDict.clear();
	}

	
	// Listener
	
	public interface IHandler
	{
		void handle( int p_type, Object p_data );
	}

}
