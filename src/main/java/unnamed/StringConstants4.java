/*
 * Holds twenty-two String constants, each produced by StringDecoder.decode from a pair of byte
 * arrays. As interface fields they are implicitly public, static and final. Because they are not
 * compile-time constants, they are computed once, in declaration order, when the interface is
 * initialized on first access to any of them. A class that implements the interface can use the
 * names unqualified.
 */
package unnamed;

public interface StringConstants4
{
	/**
	 * Every decode call runs during interface initialization, so an exception thrown by one would
	 * surface as ExceptionInInitializerError on first use of any constant here.
	 */
	String 
	
		CONST_01
		
				= StringDecoder.decode( new byte[]
	{
		
	}, new byte[]
	{
		
	}
	 ),
		
		CONST_02
		
				= StringDecoder.decode( new byte[]
	{
		
	}, new byte[]
	{
		
	}
	 ),
		
		CONST_03
		
				= StringDecoder.decode( new byte[]
	{
		
	}, new byte[]
	{
		
	}
	 ),
		
		CONST_04
		
				= StringDecoder.decode( new byte[]
	{
		
	}, new byte[]
	{
		
	}
	 ),
		
		CONST_05
		
				= StringDecoder.decode( new byte[]
	{
		
	}, new byte[]
	{
		
	}
	 ),
		
		CONST_06
		
				= StringDecoder.decode( new byte[]
	{
		
	}, new byte[]
	{
		
	}
	 ),
		
		CONST_07
		
				= StringDecoder.decode( new byte[]
	{
		
	}, new byte[]
	{
		
	}
	 ),
		
		CONST_08
		
				= StringDecoder.decode( new byte[]
	{
		
	}, new byte[]
	{
		
	}
	 ),
		
		CONST_09
		
				= StringDecoder.decode( new byte[]
	{
		
	}, new byte[]
	{
		
	}
	 ),
		
		CONST_10
		
				= StringDecoder.decode( new byte[]
	{
		
	}, new byte[]
	{
		
	}
	 ),
		
		CONST_11
		
				= StringDecoder.decode( new byte[]
	{
		
	}, new byte[]
	{
		
	}
	 ),
		
		CONST_12
		
				= StringDecoder.decode( new byte[]
	{
		
	}, new byte[]
	{
		
	}
	 ),
		
		CONST_13
		
				= StringDecoder.decode( new byte[]
	{
		
	}, new byte[]
	{
		
	}
	 ),
		
		CONST_14
		
				= StringDecoder.decode( new byte[]
	{
		
	}, new byte[]
	{
		
	}
	 ),
		
		CONST_15
		
				= StringDecoder.decode( new byte[]
	{
		
	}, new byte[]
	{
		
	}
	 ),
		
		CONST_16
		
				= StringDecoder.decode( new byte[]
	{
		
	}, new byte[]
	{
		
	}
	 ),
		
		CONST_17
		
				= StringDecoder.decode( new byte[]
	{
		
	}, new byte[]
	{
		
	}
	 ),
		
		CONST_18
		
				= StringDecoder.decode( new byte[]
	{
		
	}, new byte[]
	{
		
	}
	 ),
		
		CONST_19
		
				= StringDecoder.decode( new byte[]
	{
		
	}, new byte[]
	{
		
	}
	 ),
		
		CONST_20
		
				= StringDecoder.decode( new byte[]
	{
		
	}, new byte[]
	{
		
	}
	 ),
		
		CONST_21
		
				= StringDecoder.decode( new byte[]
	{
		
	}, new byte[]
	{
		
	}
	 ),
		
		CONST_22
		
				= StringDecoder.decode( new byte[]
	{
		
	}, new byte[]
	{
		
	}
	 );
}
